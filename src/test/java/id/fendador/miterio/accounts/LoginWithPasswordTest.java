/*
 * Opens the password-login screen by deep link. A seven-letter password gets the minimum-length
 * error locally; a ten-character password is then sent, the backend refuses it, and the error
 * sheet shows while the screen stays current.
 */
package id.fendador.miterio.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;

/** The separate password-login screen: its minimum length rule, then a refused password. */
public class LoginWithPasswordTest extends AppTest {

  @Test
  public void shortPasswordIsMarkedAndAWrongOneIsRefused() throws Exception {
    try (AppRun run = AppRun.start()) {
      Screens.openAfterSplash(run, "miterio://feature_user_login_with_password");
      assertEquals(R.id.loginWithPasswordFragment, run.nav().getCurrentDestination().getId());
      EditText email = run.activity().findViewById(R.id.email);
      EditText password = run.activity().findViewById(R.id.password);
      email.setText("warga@example.id");
      // Seven characters, one below the eight the error message names.
      password.setText("Rahasia");
      run.activity().findViewById(R.id.first_button).performClick();
      run.idle();
      assertEquals("Kata sandi minimal 8 karakter", String.valueOf(password.getError()));

      // The length check now passes, so this submit goes to the backend.
      password.setText("Rahasia999");
      run.activity().findViewById(R.id.first_button).performClick();
      assertTrue(run.waitFor(() -> run.activity().findViewById(R.id.tv_bottom_sheet_title).isShown(), Duration.ofSeconds(10)));
      assertEquals(R.id.loginWithPasswordFragment, run.nav().getCurrentDestination().getId());
    }
  }
}
