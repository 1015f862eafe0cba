/*
 * Drives a login with an account awaiting verification through to the OTP screen. It checks the
 * resend countdown the screen keeps in preferences, that a wrong code leaves the user on the
 * screen, and that the resend row appears once the stored end time has passed. The backend started
 * by AppRun issues the code, and the test reads that code to choose one that cannot match.
 */
package id.fendador.miterio.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import app.config2.PrefsUtil;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;

/**
 * The OTP screen reached from login: the resend countdown kept in prefs USER_OTP_*, a wrong code,
 * and the resend row once the countdown has run out.
 */
public class OtpTest extends AppTest {

  @Test
  public void countdownWrongCodeAndResend() throws Exception {
    try (AppRun run = AppRun.start()) {
      // Taken before the login so the stored countdown end can be bounded from both sides.
      long before = System.currentTimeMillis();
      Screens.loginToOtp(run, "baru@example.id", "Rahasia123");
      assertEquals(R.id.otpFragment, run.nav().getCurrentDestination().getId());
      // The code the backend issued for this address; it is only read to build a wrong one below.
      String firstCode = run.backend.lastOtp("baru@example.id");

      // first send: chance 1 of 30 s, so the next send may come after 30 s and will be chance 2
      assertEquals("2", PrefsUtil.getPreference("USER_OTP_COUNT_CHANCE"));
      assertEquals("30", PrefsUtil.getPreference("USER_OTP_TIME_CHANCE"));
      long end = Long.parseLong(PrefsUtil.getPreference("USER_OTP_COUNTDOWN"));
      // The stored end must lie about 30 s after the login. It must be at least 29 000 ms after
      // `before` and at most 31 000 ms plus the time the login took; a login that took 2 000 ms
      // allows up to 33 000 ms.
      assertTrue(end - before >= 29_000 && end - before <= 31_000 + (System.currentTimeMillis() - before));
      TextView countdown = run.activity().findViewById(R.id.countdown_text);
      assertTrue(countdown.getText().toString().startsWith("00:00:"));
      assertTrue(countdown.getText().toString().contains("untuk mengirim ulang kode OTP"));

      // a wrong code is refused and the screen stays
      String wrong = firstCode.equals("0000") ? "1111" : "0000";
      ((EditText) run.activity().findViewById(R.id.otp_input)).setText(wrong);
      // The bottom sheet showing is what marks the refusal; waitFor returns false after 10 s if it
      // never shows.
      assertTrue(run.waitFor(() -> run.activity().findViewById(R.id.tv_bottom_sheet_title).isShown(), Duration.ofSeconds(10)));
      assertEquals(R.id.otpFragment, run.nav().getCurrentDestination().getId());

      // the countdown runs out: the resend row with its channel choice shows
      PrefsUtil.putPreference("USER_OTP_COUNTDOWN", String.valueOf(System.currentTimeMillis() - 1000));
      // Setting the stored end one second in the past, instead of waiting 30 s, is what makes the
      // countdown run out; the screen must notice within 5 s.
      assertTrue(run.waitFor(() -> run.activity().findViewById(R.id.resend_layout).isShown(), Duration.ofSeconds(5)));
      // The countdown view is reused for the resend label, so the reference taken earlier now
      // holds that label.
      assertEquals("Kirim ulang kode OTP melalui", countdown.getText().toString());
      assertTrue(((TextView) run.activity().findViewById(R.id.description_text)).getText().toString().contains("baru@example.id"));
    }
  }
}
