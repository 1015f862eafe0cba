/*
 * Checks a logged-in user's profile against the account the backend holds, then edits the name and
 * phone on the update screen. It also checks how a typed phone number is normalised before
 * sending: a leading 0 becomes 62, and a number already starting with 62 is kept whole. Tokens are
 * stored before any screen opens, so the app starts already signed in. Each change is confirmed by
 * reopening the profile, which shows what the server now returns.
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

/** Profile of a logged-in user: what it shows, the update screen, and its links. */
public class ProfileTest extends AppTest {

  @Test
  public void showsTheUserAndUpdatesNameAndPhone() throws Exception {
    try (AppRun run = AppRun.start()) {
      Screens.loggedIn(run, "warga@example.id", "Rahasia123");
      Screens.openAfterSplash(run, "miterio://feature_user_account");
      assertEquals(R.id.profileFragment, run.nav().getCurrentDestination().getId());
      TextView name = run.activity().findViewById(R.id.tv_full_name);
      // The profile loads asynchronously, so the name is polled for up to 10 s rather than read at
      // once.
      assertTrue(run.waitFor(() -> "Budi Santoso".contentEquals(name.getText()), Duration.ofSeconds(10)));
      // The initial shown is the first letter of the full name.
      assertEquals("B", String.valueOf(((TextView) run.activity().findViewById(R.id.tv_initial)).getText()));
      assertEquals("warga@example.id", String.valueOf(((TextView) run.activity().findViewById(R.id.tv_email)).getText()));
      assertEquals("+6281234567890", String.valueOf(((TextView) run.activity().findViewById(R.id.tv_phone_number)).getText()));
      assertTrue(run.activity().findViewById(R.id.change_password_button).isShown());

      // update: the form is filled from the user (phone without its 62), a phone typed with a
      // leading 0 is sent as 62...
      run.activity().findViewById(R.id.update_profile_button).performClick();
      // Lets the navigation to the update screen finish before its destination is read.
      run.idle();
      assertEquals(R.id.updateProfileFragment, run.nav().getCurrentDestination().getId());
      EditText nameInput = run.activity().findViewById(R.id.name_input);
      EditText phoneInput = run.activity().findViewById(R.id.phone_input);
      assertTrue(run.waitFor(() -> "Budi Santoso".contentEquals(nameInput.getText()), Duration.ofSeconds(10)));
      // The form drops the country code: the stored number with 62 is shown as the 11 digits after
      // it.
      assertEquals("81234567890", phoneInput.getText().toString());
      nameInput.setText("Budi S.");
      // Typed with a leading 0, this is expected back as +6281299990000, so the 0 is replaced by
      // 62 before sending.
      phoneInput.setText("081299990000");
      run.activity().findViewById(R.id.save_button).performClick();
      assertTrue(run.waitFor(() -> run.screenText().contains("Ubah profil berhasil"), Duration.ofSeconds(10)));
      // Reopening the profile makes the shown values come from the updated account rather than
      // from the form.
      run.open("miterio://feature_user_account");
      assertTrue(run.waitFor(() -> "+6281299990000".contentEquals(((TextView) run.activity().findViewById(R.id.tv_phone_number)).getText()), Duration.ofSeconds(10)));
      assertEquals("Budi S.", String.valueOf(((TextView) run.activity().findViewById(R.id.tv_full_name)).getText()));
    }
  }

  @Test
  public void aPhoneTypedWithItsCountryCodeIsSentWhole() throws Exception {
    try (AppRun run = AppRun.start()) {
      Screens.loggedIn(run, "warga@example.id", "Rahasia123");
      // Opens the update screen directly by its link, skipping the profile.
      Screens.openAfterSplash(run, "miterio://feature_user_update");
      EditText phoneInput = run.activity().findViewById(R.id.phone_input);
      assertTrue(run.waitFor(() -> "81234567890".contentEquals(phoneInput.getText()), Duration.ofSeconds(10)));
      // a Bandung number (area code 22) typed with the country code 62 in front
      phoneInput.setText("6222123456789");
      // The number starts with 62 already, so nothing is prefixed and none of its digits are
      // stripped.
      run.activity().findViewById(R.id.save_button).performClick();
      assertTrue(run.waitFor(() -> run.screenText().contains("Ubah profil berhasil"), Duration.ofSeconds(10)));
      run.open("miterio://feature_user_account");
      // The shown number equals the typed one with only a + added, proving the 62 was not taken as
      // a country code to strip and re-add.
      assertTrue(run.waitFor(() -> "+6222123456789".contentEquals(((TextView) run.activity().findViewById(R.id.tv_phone_number)).getText()), Duration.ofSeconds(10)));
    }
  }
}
