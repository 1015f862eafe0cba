/*
 * Checks the home for a signed-in user and after logout. signedInHome signs in through the
 * accounts Screens helper, waits for the home, then for the fragment's dataLoaded flag, so the
 * profile is in before the screen text is read.
 */
package id.fendador.miterio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import id.fendador.miterio.AppRun;
import id.fendador.miterio.R;
import id.fendador.miterio.ui.home.CustomHomeFragment;
import java.time.Duration;
import org.junit.Test;

/** The home of a signed-in user: their profile in place of the sign-in prompt, and the bell. */
public class HomeSignedInTest extends id.fendador.miterio.AppTest {

  @Test
  public void aSignedInUsersHomeShowsTheirInitialAndTheBellOpensTheNotifications() throws Exception {
    try (AppRun run = AppRun.start()) {
      signedInHome(run);
      String text = run.screenText();
      // Budi Santoso's initial; the sign-in prompt stays hidden
      assertTrue(text, text.startsWith("B\n") && text.contains("Keluar") && !text.contains("Masuk"));
      run.activity().findViewById(R.id.notification_button).performClick();
      run.idle();
      // Read right after idle, without polling, so the click's navigation must finish within idle.
      assertEquals(R.id.myNotificationFragment, run.nav().getCurrentDestination().getId());
    }
  }

  @Test
  public void logoutFromTheHomeLeavesNoInitial() throws Exception {
    try (AppRun run = AppRun.start()) {
      signedInHome(run);
      // Logout is clicked once the profile has loaded, so the text compared below is the state
      // after leaving.
      run.activity().findViewById(R.id.logout_button).performClick();
      run.idle();
      String text = run.screenText();
      // the sign-in prompt leads the screen: no initial of the user who left, no "Keluar"
      assertTrue(text, text.startsWith("Masuk\n"));
    }
  }

  /** The seed's citizen signed in on this device, and the home with their profile loaded. */
  public static void signedInHome(AppRun run) throws Exception {
    id.fendador.miterio.accounts.Screens.loggedIn(run, "warga@example.id", "Rahasia123");
    CustomHomeFragment home = HomeScreenTest.home(run);
    assertTrue("profile", run.waitFor(() -> home.dataLoaded, Duration.ofSeconds(10)));
  }
}
