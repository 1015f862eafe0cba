/*
 * Stores an update or force-down notice as JSON under a default preference, runs the update check
 * on the started activity and inspects the dialog that results. A force-down notice shows a title
 * and a single close button, and cannot be cancelled. A force-down notice is dropped when it names
 * the installed version or carries a different action: no dialog appears and the preference is
 * cleared. An update notice for another version shows its message with both buttons.
 */
package id.fendador.miterio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import app.config2.PrefsUtil;
import app.res.UpdateChecker;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The update and force-down notices that push messages store and the home shows on start. */
public class UpdateNoticeTest extends AppTest {

  /**
   * Idling lets any work that checkUpdates posted finish before the newest Robolectric dialog is
   * read; the drop cases assert that this result is null.
   */
  private static Dialog check(AppRun run) {
    new UpdateChecker().checkUpdates(run.activity());
    run.idle();
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void forceDownShowsOnlyACloseButtonAndStaysUntilClosed() throws Exception {
    try (AppRun run = AppRun.start()) {
      PrefsUtil.putDefaultPreference("FORCE_DOWN",
          "{\"type\":86,\"title\":\"Layanan dihentikan\",\"message\":\"Versi ini tidak lagi didukung\",\"action\":\"FORCE_DOWN_ACTION_TOKEN\",\"version\":\"99.0\"}");
      Dialog dialog = check(run);
      assertEquals("Layanan dihentikan", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
      assertEquals(View.GONE, dialog.findViewById(R.id.tv_no).getVisibility());
      assertEquals(run.activity().getString(R.string.close), ((TextView) dialog.findViewById(R.id.tv_next)).getText().toString());
      // A dialog that cannot be cancelled ignores back and outside taps, so only the close button
      // can dismiss it.
      assertEquals(false, org.robolectric.Shadows.shadowOf(dialog).isCancelable());
    }
  }

  @Test
  public void forceDownForTheInstalledVersionOrWithAnotherActionIsDropped() throws Exception {
    try (AppRun run = AppRun.start()) {
      // The version comes from the package manager, so the notice names exactly the running
      // version whatever the build sets.
      String installed = run.activity().getPackageManager().getPackageInfo(run.activity().getPackageName(), 0).versionName;
      PrefsUtil.putDefaultPreference("FORCE_DOWN",
          "{\"type\":86,\"title\":\"t\",\"message\":\"m\",\"action\":\"FORCE_DOWN_ACTION_TOKEN\",\"version\":\"" + installed + "\"}");
      assertNull(check(run));
      // The notice is removed from preferences, not just skipped, so a later check has nothing
      // left to show.
      assertNull(PrefsUtil.getDefaultPreference("FORCE_DOWN"));

      // Version 99.0 differs from the installed one, so only the action makes this notice fail.
      PrefsUtil.putDefaultPreference("FORCE_DOWN", "{\"type\":86,\"title\":\"t\",\"message\":\"m\",\"action\":\"OTHER\",\"version\":\"99.0\"}");
      assertNull(check(run));
      assertNull(PrefsUtil.getDefaultPreference("FORCE_DOWN"));
    }
  }

  @Test
  public void anUpdateForAnotherVersionOffersCloseAndNext() throws Exception {
    try (AppRun run = AppRun.start()) {
      PrefsUtil.putDefaultPreference("UPDATE_APK",
          "{\"type\":76,\"title\":\"Versi baru\",\"message\":\"Perbarui aplikasi\",\"version\":\"99.0\"}");
      Dialog dialog = check(run);
      assertEquals("Perbarui aplikasi", ((TextView) dialog.findViewById(R.id.tv_description)).getText().toString());
      assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_no).getVisibility());
      assertEquals(run.activity().getString(R.string.next), ((TextView) dialog.findViewById(R.id.tv_next)).getText().toString());
    }
  }
}
