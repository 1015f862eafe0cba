/*
 * Logs in, opens the account screen, confirms the logout AlertDialog found through Robolectric's
 * ShadowDialog, and waits for the cached session value to become null. The app then goes back to
 * its start, which is the splash and then the intro. From there the test logs in as a second
 * seeded user, waits for the home with its data and seeded tile, and opens the profile, which must
 * show that user's name rather than the first one's.
 */
package id.fendador.miterio.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import id.fendador.miterio.ui.home.CustomHomeFragment;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Logout from the profile: the question, then the stored session is gone and the app goes to its
 * start, where the intro leads to login as another user.
 */
public class LogoutTest extends AppTest {

  @Test
  public void logoutAsksThenClearsTheSessionAndLeadsToTheStart() throws Exception {
    try (AppRun run = AppRun.start()) {
      Screens.loggedIn(run, "warga@example.id", "Rahasia123");
      Screens.openAfterSplash(run, "miterio://feature_user_account");
      TextView name = run.activity().findViewById(R.id.tv_full_name);
      assertTrue(run.waitFor(() -> "Budi Santoso".contentEquals(name.getText()), Duration.ofSeconds(10)));
      assertTrue(session.SessionStore.getCachedSecondaryValue() != null);

      run.activity().findViewById(R.id.logout_button).performClick();
      run.idle();
      // getLatestDialog returns the dialog shown most recently, which is the logout question the
      // click just opened.
      AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
      assertTrue(dialog.isShowing());
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      // Session clearing runs after the confirm click and may not be done at once, hence the wait.
      assertTrue(run.waitFor(() -> session.SessionStore.getCachedSecondaryValue() == null, Duration.ofSeconds(10)));

      // the start: the splash, then the intro (its pref went with the others), then login as another user
      assertTrue(run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.CustomIntroFragment, Duration.ofSeconds(10)));
      // The intro shows again because its preference was cleared along with the others.
      Screens.startFromIntro(run);
      ((EditText) run.activity().findViewById(R.id.email_input)).setText("wajibpajak@example.id");
      ((EditText) run.activity().findViewById(R.id.password_input)).setText("Pajak12345");
      run.activity().findViewById(R.id.button_layout).performClick();
      // The home's dataLoaded field must be true as well, not just the fragment present, before
      // the tile and the profile are checked.
      assertTrue(run.waitFor(() -> run.screen() instanceof CustomHomeFragment && ((CustomHomeFragment) run.screen()).dataLoaded, Duration.ofSeconds(15)));
      // the next user's home still reads its feeds from the stand-in: the seeded tile shows
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Info Puskesmas"), Duration.ofSeconds(10)));
      run.activity().findViewById(R.id.profile_layout).performClick();
      run.idle();
      TextView newName = run.activity().findViewById(R.id.tv_full_name);
      assertTrue(run.waitFor(() -> "Andi Pratama".contentEquals(newName.getText()), Duration.ofSeconds(10)));
    }
  }
}
