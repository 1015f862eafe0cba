/*
 * Takes a first start from the intro to login with an account that still needs verification. The
 * backend's answer makes the app request an OTP and show a sheet whose positive action opens the
 * OTP screen, with the email kept as USER_OTP_EMAIL. Typing the code the backend recorded verifies
 * the account; the test then waits for the area choice to be visited and checks that the pending
 * email is cleared and a session value is cached.
 */
package id.fendador.miterio.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import app.config2.PrefsUtil;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;

/**
 * The main account path from a first start: intro, login with email and password of an account
 * still awaiting verification, the OTP the stand-in "sent", then the area choice.
 */
public class LoginOtpPathTest extends AppTest {

  @Test
  public void introThenLoginThenOtpLeadToTheAreaChoice() throws Exception {
    try (AppRun run = AppRun.start()) {
      // The wait's result is not asserted; the destination check after startFromIntro fails if the
      // intro never came.
      run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.CustomIntroFragment, Duration.ofSeconds(5));
      // the start button shows on the intro's last slide and leads on to login
      Screens.startFromIntro(run);
      assertEquals(R.id.loginFragment, run.nav().getCurrentDestination().getId());

      ((EditText) run.activity().findViewById(R.id.email_input)).setText("baru@example.id");
      ((EditText) run.activity().findViewById(R.id.password_input)).setText("Rahasia123");
      run.activity().findViewById(R.id.button_layout).performClick();

      // the backend answers "verify with OTP first": the app requests a code and offers to go on
      assertTrue(run.waitFor(() -> run.screenText().contains("Silakan verifikasi akun Anda dengan kode OTP"), Duration.ofSeconds(10)));
      // The code is read from the backend's record of what it sent, since the test has no mailbox.
      String otp = run.backend.lastOtp("baru@example.id");
      assertNotNull(otp);
      run.activity().findViewById(R.id.tv_bottom_sheet_text_action_positive).performClick();
      run.idle();
      assertEquals(R.id.otpFragment, run.nav().getCurrentDestination().getId());
      // The pending email is kept in preferences before verification, and the OTP screen shows it.
      assertEquals("baru@example.id", PrefsUtil.getPreference("USER_OTP_EMAIL"));
      assertTrue(run.screenText().contains("baru@example.id"));

      // four digits in the field verify the code
      // the area choice may take this build's county at once and go on, so its visit is recorded
      java.util.List<Integer> visited = new java.util.ArrayList<>();
      // The listener goes in before the code is typed, so a pass through the area choice that
      // navigates on at once is still recorded.
      run.nav().addOnDestinationChangedListener((c, d, a) -> visited.add(d.getId()));
      ((EditText) run.activity().findViewById(R.id.otp_input)).setText(otp);
      assertTrue(run.waitFor(() -> visited.contains(R.id.selectMainLocalGovFragment), Duration.ofSeconds(10)));
      // the verified OTP is no longer pending, and with no area chosen yet the area choice follows
      assertEquals(null, PrefsUtil.getPreference("USER_OTP_EMAIL"));
      // A cached secondary value that is not null shows that verification left a stored session.
      assertTrue(session.SessionStore.getCachedSecondaryValue() != null);
    }
  }
}
