package id.fendador.miterio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import app.config2.PrefsUtil;
import com.google.android.exoplayer2.ExoPlayer;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.ui.cctv.CCTVFragment;
import id.fendador.miterio.ui.home.CustomHomeFragment;
import java.time.Duration;
import l6.ApiService;
import org.junit.Test;

/** The home dashboard: the splash routes a returning user with an area to it; it shows the area's feeds. */
public class HomeScreenTest extends id.fendador.miterio.AppTest {

  /** A user who finished the intro and chose an area; the feeds come from the stand-in. */
  static void returningUser(AppRun run) {
    PrefsUtil.putPreference(ApiService.FEED_BASE_URL, run.backend.baseUrl() + "feeds");
    PrefsUtil.putPreference("BDS_INTRO", "BDS_INTRO");
    PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":3201,\"name\":\"Bogor\",\"kabupatenKotaId\":3201}");
  }

  /** Clicks the clickable view that holds the text (a tile's card, a button). */
  public static void click(AppRun run, String text) {
    click(run, run.activity().getWindow().getDecorView(), text);
  }

  /** Clicks the clickable view under [root] that holds the text. */
  static void click(AppRun run, android.view.View root, String text) {
    android.view.View v = find(root, text);
    assertTrue("no view shows " + text, v != null);
    while (!v.hasOnClickListeners()) v = (android.view.View) v.getParent();
    v.performClick();
    run.idle();
  }

  private static android.view.View find(android.view.View v, String text) {
    if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) return v;
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
        android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
        if (f != null) return f;
      }
    }
    return null;
  }

  /** Starts the program as a returning user and waits for the home. */
  static CustomHomeFragment home(AppRun run) throws InterruptedException {
    returningUser(run);
    assertTrue("home", run.waitFor(() -> run.screen() instanceof CustomHomeFragment, Duration.ofSeconds(10)));
    return (CustomHomeFragment) run.screen();
  }

  @Test
  public void splashOpensTheHomeWithTheAreasTilesNewsAndPrices() throws Exception {
    try (AppRun run = AppRun.start()) {
      home(run);
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Info Puskesmas")
          && run.screenText().contains("Jadwal vaksinasi di puskesmas"), Duration.ofSeconds(10)));
      String text = run.screenText();
      assertTrue(text, text.contains("Layanan Kependudukan"));
      // inactive tiles stay off the home
      assertTrue(text, !text.contains("Layanan Lama"));
    }
  }

  /** With the feeds' server out of reach, the home stays up and its price section says the data could not be fetched. */
  @Test
  public void unreachableFeedsShowTheFailedDataNotice() throws Exception {
    try (AppRun run = AppRun.start()) {
      int closed;
      try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
        closed = s.getLocalPort();
      }
      returningUser(run);
      PrefsUtil.putPreference(ApiService.FEED_BASE_URL, "http://127.0.0.1:" + closed + "/feeds");
      assertTrue("home", run.waitFor(() -> run.screen() instanceof CustomHomeFragment, Duration.ofSeconds(10)));
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Gagal mengambil data"), Duration.ofSeconds(10)));
    }
  }

  /** The area's CCTV service shows the home's CCTV entry; it lists the cameras, and a picked one's stream plays. */
  @Test
  public void theCctvEntryListsTheCamerasAndAPickPlaysItsStream() throws Exception {
    try (AppRun run = AppRun.start()) {
      CustomHomeFragment home = home(run);
      assertTrue(run.waitFor(() -> home.getBinding().bannerLayout.isShown(), Duration.ofSeconds(10)));
      click(run, "CCTV");
      assertTrue(run.waitFor(() -> run.screen() instanceof CCTVFragment, Duration.ofSeconds(10)));
      CCTVFragment cctv = (CCTVFragment) run.screen();
      assertTrue(run.waitFor(() -> cctv.getBinding().cctvContainer.getChildAt(0) instanceof Spinner, Duration.ofSeconds(10)));
      Spinner cameras = (Spinner) cctv.getBinding().cctvContainer.getChildAt(0);
      assertEquals("Simpang Pemda", cameras.getAdapter().getItem(1));

      cameras.setSelection(1);
      assertTrue(run.waitFor(() -> cctv.getPlayer() != null, Duration.ofSeconds(5)));
      ExoPlayer player = cctv.getPlayer();
      assertEquals(run.backend.baseUrl() + "cctv/pemda", player.getCurrentMediaItem().localConfiguration.uri.toString());
      assertTrue(player.getPlayWhenReady());
      assertEquals(player, cctv.getBinding().playerView.getPlayer());
      // the stand-in's short stream plays to its end without an error
      assertTrue(run.waitFor(() -> player.getPlaybackState() == ExoPlayer.STATE_ENDED, Duration.ofSeconds(8)));
    }
  }
}
