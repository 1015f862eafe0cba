/*
 * Logs in through Screens.loggedIn, opens the account screen, waits for the profile name to load,
 * then goes to the change-password form. Three submits follow: a lowercase-only password gets the
 * strength error on the new field, a mismatch gets the confirmation error, and a matching strong
 * password brings up the success sheet. The new password is then proven by a real login through
 * Screens.canLogIn, and the sheet's positive action must return to the profile.
 */
package id.fendador.miterio.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;

/** Change password from the profile: the strength and confirmation rules, then the new password works, a sheet says so and its close action closes the screen. */
public class ChangePasswordTest extends AppTest {

  @Test
  public void weakOrUnconfirmedPasswordsAreMarkedAndAStrongOneIsSet() throws Exception {
    try (AppRun run = AppRun.start()) {
      Screens.loggedIn(run, "warga@example.id", "Rahasia123");
      Screens.openAfterSplash(run, "miterio://feature_user_account");
      TextView name = run.activity().findViewById(R.id.tv_full_name);
      // Waiting for the loaded name makes sure the profile screen has its data before its button
      // is used.
      assertTrue(run.waitFor(() -> "Budi Santoso".contentEquals(name.getText()), Duration.ofSeconds(10)));
      run.activity().findViewById(R.id.change_password_button).performClick();
      // idle runs pending main-thread work, so the navigation started by the click has happened
      // before the destination is read.
      run.idle();
      assertEquals(R.id.changePasswordFragment, run.nav().getCurrentDestination().getId());

      EditText fresh = run.activity().findViewById(R.id.new_password_field);
      EditText confirm = run.activity().findViewById(R.id.confirm_password_field);
      // Both fields hold the same eleven lowercase letters, so the length and the confirmation
      // pass and only the content part of the strength rule can refuse it.
      fresh.setText("rahasiabaru");
      confirm.setText("rahasiabaru");
      run.activity().findViewById(R.id.submit_button).performClick();
      run.idle();
      // getError returns a CharSequence or null, and String.valueOf turns null into "null", so a
      // missing error fails the prefix check instead of throwing.
      assertTrue(String.valueOf(fresh.getError()).startsWith("Kata sandi minimal 8 karakter, memuat"));

      fresh.setText("Rahasia#2026");
      // Only the confirmation differs, so the new field passes and the mismatch alone is reported,
      // on the confirm field.
      confirm.setText("Rahasia#2025");
      run.activity().findViewById(R.id.submit_button).performClick();
      run.idle();
      assertEquals("Konfirmasi kata sandi tidak sama", String.valueOf(confirm.getError()));

      confirm.setText("Rahasia#2026");
      run.activity().findViewById(R.id.submit_button).performClick();
      TextView title = run.activity().findViewById(R.id.tv_bottom_sheet_title);
      assertTrue(run.waitFor(() -> title.isShown() && "Selamat".contentEquals(title.getText()), Duration.ofSeconds(10)));
      assertTrue(run.screenText().contains("Ubah kata sandi berhasil"));
      assertTrue(Screens.canLogIn(run, "warga@example.id", "Rahasia#2026"));
      // the sheet's close action closes it, and with it the screen
      run.activity().findViewById(R.id.tv_bottom_sheet_text_action_positive).performClick();
      assertTrue(run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.profileFragment, Duration.ofSeconds(10)));
    }
  }
}
