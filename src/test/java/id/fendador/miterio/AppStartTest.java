package id.fendador.miterio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import org.junit.Test;

/** The program starts from its manifest: App, then AppActivity with the splash screen. */
public class AppStartTest extends AppTest {

  @Test
  public void startsOnTheSplashScreenThenOpensTheIntro() throws Exception {
    try (AppRun run = AppRun.start()) {
      assertEquals(R.id.splashFragment, run.nav().getCurrentDestination().getId());
      assertTrue(run.activity().findViewById(R.id.splash_background).isShown());

      // a first start has no intro mark yet: after the splash's wait the intro follows
      run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.CustomIntroFragment, Duration.ofSeconds(5));
      assertEquals(R.id.CustomIntroFragment, run.nav().getCurrentDestination().getId());
    }
  }
}
