/*
 * Runs the program once and prints the current destination's label, the screen class and the
 * screen text. It then waits so the splash can route on, opens the deep link from the show.open
 * system property if one is set, and prints the screen again.
 */
package id.fendador.miterio;

import java.time.Duration;
import org.junit.Test;

/**
 * Not a test: the README's start command. Starts the program under Robolectric with the backend
 * stand-in, lets it run (the splash routes on after its wait), and prints what the screen shows.
 * `-Dshow.open=miterio://...` opens a deep link first.
 */
public class ShowScreen extends AppTest {

  @Test
  public void show() throws Exception {
    try (AppRun run = AppRun.start()) {
      System.out.println("== " + run.nav().getCurrentDestination().getLabel() + " " + run.screen().getClass().getSimpleName());
      System.out.print(run.screenText());
      // A condition that is never true makes waitFor use up its whole duration, which lets timed
      // work such as the splash's wait finish.
      run.waitFor(() -> false, Duration.ofSeconds(4));
      String open = System.getProperty("show.open");
      // An unset or empty property skips the deep link entirely.
      if (open != null && !open.isEmpty()) {
        run.open(open);
        run.waitFor(() -> false, Duration.ofSeconds(3));
      }
      System.out.println("== " + run.screen().getClass().getSimpleName());
      System.out.print(run.screenText());
    }
  }
}
