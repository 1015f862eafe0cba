/*
 * The first test submits the login form empty, then with an email that has no "@" or domain,
 * checking which field gets which error and that the destination stays on login. The second test
 * uses a well-formed email with a password the backend refuses; the error sheet's title must show
 * and login must stay current.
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

/** The login form's own checks (BaseLoginFragment.attemptLogin) and a refused password. */
public class LoginRulesTest extends AppTest {

  @Test
  public void emptyFieldsAndBadEmailAreMarkedBeforeAnyRequest() throws Exception {
    try (AppRun run = AppRun.start()) {
      Screens.openAfterSplash(run, "miterio://feature_user_login");
      EditText email = run.activity().findViewById(R.id.email_input);
      EditText password = run.activity().findViewById(R.id.password_input);

      // With both fields empty each gets the required-field error, so every field is checked
      // rather than stopping at the first failure.
      run.activity().findViewById(R.id.button_layout).performClick();
      run.idle();
      assertEquals("Wajib diisi", String.valueOf(email.getError()));
      assertEquals("Wajib diisi", String.valueOf(password.getError()));

      email.setText("warga");
      password.setText("Rahasia123");
      run.activity().findViewById(R.id.button_layout).performClick();
      run.idle();
      assertEquals("Format email salah", String.valueOf(email.getError()));
      // The password's earlier error is gone once it is filled, so errors are reset on each
      // attempt; only the email is still marked.
      assertEquals(null, password.getError());
      // A form that fails its own checks never navigates away.
      assertEquals(R.id.loginFragment, run.nav().getCurrentDestination().getId());
    }
  }

  @Test
  public void aWrongPasswordShowsAnErrorAndStaysOnLogin() throws Exception {
    try (AppRun run = AppRun.start()) {
      Screens.openAfterSplash(run, "miterio://feature_user_login");
      ((EditText) run.activity().findViewById(R.id.email_input)).setText("warga@example.id");
      ((EditText) run.activity().findViewById(R.id.password_input)).setText("Salah12345");
      run.activity().findViewById(R.id.button_layout).performClick();

      // The sheet appears only after the backend replies, so this waits instead of calling idle.
      assertTrue(run.waitFor(() -> run.activity().findViewById(R.id.tv_bottom_sheet_title).isShown(), Duration.ofSeconds(10)));
      assertEquals("Mohon maaf", String.valueOf(((android.widget.TextView) run.activity().findViewById(R.id.tv_bottom_sheet_title)).getText()));
      assertEquals(R.id.loginFragment, run.nav().getCurrentDestination().getId());
    }
  }
}
