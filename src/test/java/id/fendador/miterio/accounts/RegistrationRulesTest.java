/*
 * Exercises the registration form's own checks. The fill helper types every field, submits, and
 * idles so that field errors are set before they are read. Each invalid combination is expected to
 * mark a field, and the backend must issue no code for the address. A second test registers an
 * address that already has an account, expects the server to send a code anyway, and follows the
 * dialog to the OTP screen.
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

/** The registration form's own checks (RegistrationFragment.validateForm) and an address already taken. */
public class RegistrationRulesTest extends AppTest {

  /**
   * findViewById is generic, so the lookup returns the EditText without a cast.
   */
  private static EditText field(AppRun run, int id) {
    return run.activity().findViewById(id);
  }

  /**
   * The name is always the same valid value, so only the given fields can raise errors.
   */
  private static void fill(AppRun run, String email, String phone, String password, String confirmation) {
    field(run, R.id.tv_full_name).setText("Budi");
    field(run, R.id.tv_email).setText(email);
    field(run, R.id.tv_phone_number).setText(phone);
    field(run, R.id.tv_password).setText(password);
    field(run, R.id.tv_password_confirmation).setText(confirmation);
    run.activity().findViewById(R.id.btn_register).performClick();
    run.idle();
  }

  @Test
  public void badFieldsAreMarkedAndNothingIsSent() throws Exception {
    try (AppRun run = AppRun.start()) {
      Screens.openAfterSplash(run, "miterio://feature_user_register");

      // The email has no domain, the phone has 4 digits where 5 is the minimum, and the password
      // has only lowercase letters and digits; all three must be marked at once.
      fill(run, "budi@", "0812", "rahasia123", "rahasia123");
      assertEquals("Format email salah", String.valueOf(field(run, R.id.tv_email).getError()));
      assertEquals("Nomor telepon minimal 5 digit", String.valueOf(field(run, R.id.tv_phone_number).getError()));
      assertTrue(String.valueOf(field(run, R.id.tv_password).getError()).startsWith("Kata sandi minimal 8 karakter, memuat"));

      // a throwaway mailbox and a Gmail address are refused with a dialog
      fill(run, "budi@mailinator.com", "081377712345", "Rahasia#123", "Rahasia#123");
      // A throwaway-mail domain is refused even though its format is valid.
      assertEquals("Silakan gunakan alamat email yang asli", String.valueOf(field(run, R.id.tv_email).getError()));
      assertTrue(run.screenText().contains("Mohon maaf"));
      fill(run, "budi@gmail.com", "081377712345", "Rahasia#123", "Rahasia#123");
      // A Gmail address is pointed to the Google-account sign-up instead.
      assertTrue(String.valueOf(field(run, R.id.tv_email).getError()).contains("akun Google"));

      // the password is trimmed and must match its confirmation
      fill(run, "budi@example.id", "081377712345", " Rahasia#123 ", "Rahasia#124");
      // The field text itself is rewritten with the surrounding spaces removed.
      assertEquals("Rahasia#123", field(run, R.id.tv_password).getText().toString());
      // After trimming, the password passes its own rule, so its error is cleared; only the
      // mismatch with the confirmation remains.
      assertEquals(null, field(run, R.id.tv_password).getError());
      assertEquals("Konfirmasi kata sandi tidak sama", String.valueOf(field(run, R.id.tv_password_confirmation).getError()));

      // No code exists for the address, so none of the submissions above reached the server.
      assertNull(run.backend.lastOtp("budi@example.id"));
      assertEquals(R.id.registerFragment, run.nav().getCurrentDestination().getId());
    }
  }

  @Test
  public void anAddressWithAnAccountGetsACodeAndGoesToOtp() throws Exception {
    try (AppRun run = AppRun.start()) {
      Screens.openAfterSplash(run, "miterio://feature_user_register");
      fill(run, "warga@example.id", "081377712345", "Rahasia#123", "Rahasia#123");

      assertTrue(run.waitFor(() -> run.screenText().contains("Email sudah terdaftar"), Duration.ofSeconds(10)));
      // The server still issued a code for the existing address.
      assertTrue(run.backend.lastOtp("warga@example.id") != null);
      run.activity().findViewById(R.id.tv_bottom_sheet_text_action_positive).performClick();
      run.idle();
      // The dialog's positive action continues to verification of that existing account.
      assertEquals(R.id.otpFragment, run.nav().getCurrentDestination().getId());
    }
  }
}
