package id.fendador.miterio.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import id.fendador.miterio.AppRun;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A first start: splash, the intro slides, and the intro's start button leading to login. */
@RunWith(RobolectricTestRunner.class)
public class IntroLoginTest {

  @After
  public void stopKoin() {
    Screens.stopKoin();
  }

  @Test
  public void theIntroStartButtonOpensLogin() throws Exception {
    try (AppRun run = AppRun.start()) {
      assertTrue(run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.CustomIntroFragment, Duration.ofSeconds(5)));
      assertTrue(run.screenText().contains("Layanan Satu Pintu"));
      // the intro hides its start button on every start (as written); its listener is the way on
      run.activity().findViewById(R.id.start_button).performClick();
      run.idle();
      assertEquals(R.id.loginFragment, run.nav().getCurrentDestination().getId());
      assertTrue(run.screenText().contains("Dengan masuk, Anda telah menyetujui"));
    }
  }
}
