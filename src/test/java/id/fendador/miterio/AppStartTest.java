/*
 * Starts the program through AppRun and checks its first routing: the splash destination shows its
 * background, and after the splash's wait the nav controller moves to the custom intro. The first
 * test also reads back the release-key preference that the start leaves stored. The second test
 * first writes a cached app response that holds only a splash image into the activity's shared
 * preferences, so the splash finds it on launch and must still route on.
 */
package id.fendador.miterio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import org.junit.Test;

/** The program starts from its manifest: App, then AppActivity with the splash screen. */
public class AppStartTest extends AppTest {

  @Test
  public void startsOnTheSplashScreenThenOpensTheIntro() throws Exception {
    // AppRun is closed by try-with-resources, so the run ends even when an assertion inside the
    // block fails.
    try (AppRun run = AppRun.start()) {
      assertEquals(R.id.splashFragment, run.nav().getCurrentDestination().getId());
      assertTrue(run.activity().findViewById(R.id.splash_background).isShown());

      // a first start has no intro mark yet: after the splash's wait the intro follows
      run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.CustomIntroFragment, Duration.ofSeconds(5));
      // The result of waitFor is not asserted, so this assertEquals is what fails if the intro
      // never came within five seconds.
      assertEquals(R.id.CustomIntroFragment, run.nav().getCurrentDestination().getId());
      // the release keys the config document lists are kept
      assertEquals("[\"5E:8F:16:06:2E:A3:CD:2C:4A:0D:54:78:76:BA:A6:F3:8C:AB:F6:25\",\"A4:1B:7C:90:33:E2:5D:08:6F:C1:92:4E:B7:10:DD:68:29:F5:03:7A\"]",
          app.config2.PrefsUtil.getPreference("FENDADOR_SHA1_RELEASE_KEY"));
    }
  }

  /** A splash stored from the server without its link still leads on from the splash. */
  @Test
  public void aStoredSplashWithoutALinkStillOpensTheIntro() throws Exception {
    // the activity's prefs (PrefsUtil) before the start, as a previous start left them
    androidx.test.core.app.ApplicationProvider.getApplicationContext().getSharedPreferences("ui.AppActivity", 0).edit()
        .putString(app.config2.PrefsUtil.sanitizeKey(app.cache.CacheHelper.INSTANCE.getAppVersion() + "_cacheData"
            + "https://attendance.county.example/api/getApp"), "{\"splashscreen\":\"https://app.county.example/static/splash.png\"}")
        .commit();
    // The key is built as the cache builds it: app version, "_cacheData", then the request URL,
    // passed through sanitizeKey. commit() writes synchronously, so the entry is there before
    // AppRun starts the activity.
    try (AppRun run = AppRun.start()) {
      run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.CustomIntroFragment, Duration.ofSeconds(5));
      assertEquals(R.id.CustomIntroFragment, run.nav().getCurrentDestination().getId());
    }
  }
}
