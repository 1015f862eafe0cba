/*
 * Registers through the login screen's register row and follows the server's answer. A new address
 * gets a code and the OTP screen, and entering that code signs the account in. A number typed with
 * its 62 country code reaches the backend with every digit kept. The shared register helper only
 * submits the form; each test then waits for the outcome it expects.
 */
package id.fendador.miterio.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;

/**
 * Registration with email from the login screen's register row: the form, the server's new
 * account and its code, the OTP screen that signs it in.
 */
public class RegistrationTest extends AppTest {

  @Test
  public void registerWithEmailThenOtpSignsTheNewAccountIn() throws Exception {
    try (AppRun run = AppRun.start()) {
      // The address has no account on the backend, so the form is sent instead of being refused.
      register(run, "Budi Baru", "budi@example.id", "081377712345");

      // the address has no account yet, so the form is sent; the server answers with a code
      assertTrue(run.waitFor(() -> run.screenText().contains("Kode OTP telah dikirim ke email Anda"), Duration.ofSeconds(10)));
      // The backend records the code it sent for the address; that record is what the test types
      // below.
      String otp = run.backend.lastOtp("budi@example.id");
      assertNotNull(otp);
      run.activity().findViewById(R.id.tv_bottom_sheet_text_action_positive).performClick();
      run.idle();
      // The dialog's positive action is what moves to the OTP screen.
      assertEquals(R.id.otpFragment, run.nav().getCurrentDestination().getId());
      assertTrue(run.screenText().contains("budi@example.id"));

      ((EditText) run.activity().findViewById(R.id.otp_input)).setText(otp);
      // the verified code signs the new account in and the app leaves the OTP screen
      assertTrue(run.waitFor(() -> session.SessionStore.getCachedSecondaryValue() != null
          && run.nav().getCurrentDestination().getId() != R.id.otpFragment, Duration.ofSeconds(10)));
    }
  }

  /** A number typed with its country code keeps every digit after the "62" (Bandung, 022). */
  @Test
  public void aNumberWithItsCountryCodeIsRegisteredWhole() throws Exception {
    try (AppRun run = AppRun.start()) {
      // The typed number already starts with 62, so it must not gain another prefix or lose any
      // digit.
      register(run, "Sari Bandung", "sari@example.id", "62227312345");
      assertTrue(run.waitFor(() -> run.backend.lastOtp("sari@example.id") != null, Duration.ofSeconds(10)));
      // The backend also keyed a code by the phone as typed, so finding one proves the number was
      // sent unchanged.
      assertNotNull(run.backend.lastOtp("62227312345"));
    }
  }

  /** From the login screen's register row, the form filled and sent. */
  private static void register(AppRun run, String name, String email, String phone) throws Exception {
    Screens.openAfterSplash(run, "miterio://feature_user_login");
    // The register row on the login screen opens the registration form.
    run.activity().findViewById(R.id.container_layout).performClick();
    run.idle();
    assertEquals(R.id.registerFragment, run.nav().getCurrentDestination().getId());

    ((EditText) run.activity().findViewById(R.id.tv_full_name)).setText(name);
    ((EditText) run.activity().findViewById(R.id.tv_email)).setText(email);
    ((EditText) run.activity().findViewById(R.id.tv_phone_number)).setText(phone);
    ((EditText) run.activity().findViewById(R.id.tv_password)).setText("Rahasia#123");
    ((EditText) run.activity().findViewById(R.id.tv_password_confirmation)).setText("Rahasia#123");
    // Only submits; the caller waits for whatever result it expects.
    run.activity().findViewById(R.id.btn_register).performClick();
  }
}
