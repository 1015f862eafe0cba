package id.fendador.miterio.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Logout from the profile: the question, then the stored session is gone. */
public class LogoutTest extends AppTest {

  @Test
  public void logoutAsksThenClearsTheSession() throws Exception {
    try (AppRun run = AppRun.start()) {
      Screens.loggedIn(run, "warga@example.id", "Rahasia123");
      Screens.openAfterSplash(run, "miterio://feature_user_account");
      TextView name = run.activity().findViewById(R.id.tv_full_name);
      assertTrue(run.waitFor(() -> "Budi Santoso".contentEquals(name.getText()), Duration.ofSeconds(10)));
      assertTrue(session.SessionStore.getCachedSecondaryValue() != null);

      run.activity().findViewById(R.id.logout_button).performClick();
      run.idle();
      AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
      assertTrue(dialog.isShowing());
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      assertTrue(run.waitFor(() -> session.SessionStore.getCachedSecondaryValue() == null, Duration.ofSeconds(10)));
    }
  }
}
