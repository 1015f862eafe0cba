/*
 * Opens login after the splash, follows its action text to the forgot-password form and submits
 * twice. An incomplete email is marked and the backend records no OTP for the full address; a
 * valid email shows the check-your-email message and leaves an OTP recorded. Pressing back from
 * that state must reach the intro.
 */
package id.fendador.miterio.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;

/**
 * Forgot password from the login screen: the email is checked, then a reset code is requested; back
 * after the success sheet leads to the app's start.
 */
public class ForgotPasswordTest extends AppTest {

  @Test
  public void requestsAResetForAValidEmailThenBackLeadsToTheStart() throws Exception {
    try (AppRun run = AppRun.start()) {
      Screens.openAfterSplash(run, "miterio://feature_user_login");
      run.activity().findViewById(R.id.action_text).performClick();
      run.idle();
      assertEquals(R.id.forgotPasswordFragment, run.nav().getCurrentDestination().getId());

      EditText email = run.activity().findViewById(R.id.email_field);
      email.setText("warga@");
      run.activity().findViewById(R.id.submit_button).performClick();
      run.idle();
      assertEquals("Format email salah", String.valueOf(email.getError()));
      // lastOtp returns null when no code was sent for the address, which shows that the format
      // check stopped the request.
      assertNull(run.backend.lastOtp("warga@example.id"));

      email.setText("warga@example.id");
      run.activity().findViewById(R.id.submit_button).performClick();
      assertTrue(run.waitFor(() -> run.screenText().contains("Silakan periksa email Anda untuk mengubah kata sandi"), Duration.ofSeconds(10)));
      assertTrue(run.backend.lastOtp("warga@example.id") != null);

      // Dispatching back through the activity's OnBackPressedDispatcher runs the same registered
      // callbacks as the system back key.
      run.activity().getOnBackPressedDispatcher().onBackPressed();
      assertTrue(run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.CustomIntroFragment, Duration.ofSeconds(10)));
    }
  }
}
