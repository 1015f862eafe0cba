package id.fendador.miterio.home;

import static org.junit.Assert.assertTrue;

import app.config2.PrefsUtil;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.ui.home.CustomHomeFragment;
import java.time.Duration;
import l6.ApiService;
import org.junit.Test;

/** The home dashboard (A2, B1): the splash routes a returning user with an area to it; it shows the area's feeds. */
public class HomeScreenTest extends id.fendador.miterio.AppTest {

  /** A user who finished the intro and chose an area; the feeds come from the stand-in. */
  static void returningUser(AppRun run) {
    PrefsUtil.putPreference(ApiService.FEED_BASE_URL, run.backend.baseUrl() + "feeds");
    PrefsUtil.putPreference("BDS_INTRO", "BDS_INTRO");
    PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":3201,\"name\":\"Bogor\",\"kabupatenKotaId\":3201}");
  }

  /** Clicks the clickable view that holds the text (a tile's card, a button). */
  public static void click(AppRun run, String text) {
    android.view.View v = find(run.activity().getWindow().getDecorView(), text);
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
}
