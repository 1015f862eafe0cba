/*
 * Checks that the My requests tab opens only for a signed-in user: a guest gets the not-signed-in
 * bottom sheet and stays on the home, a signed-in user reaches myRequestFragment.
 */
package id.fendador.miterio.home;

import static org.junit.Assert.assertEquals;

import app.config2.PrefsUtil;
import com.valdevel.component_base_feature.BaseAppActivity;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.R;
import org.junit.Test;

/** The home's My requests / Favourites / Drafts tabs: they open only for a signed-in user. */
public class HomeTabsTest extends id.fendador.miterio.AppTest {

  @Test
  public void aGuestIsAskedToSignInAndStaysOnTheHome() throws Exception {
    try (AppRun run = AppRun.start()) {
      HomeScreenTest.home(run);
      // CURRENT_PAGE is saved before the click; equal afterwards means the guest was not moved.
      String home = PrefsUtil.getPreference("CURRENT_PAGE");
      HomeScreenTest.click(run, run.activity().getString(R.string.home_my_request));
      BaseAppActivity activity = (BaseAppActivity) run.activity();
      // The message is read from the bottom sheet in BaseAppActivity's binding.
      assertEquals(run.activity().getString(R.string.error_message_not_yet_login), activity.binding.tvBottomSheetDetail.getText().toString());
      assertEquals(home, PrefsUtil.getPreference("CURRENT_PAGE"));
    }
  }

  @Test
  public void aSignedInUserOpensMyRequests() throws Exception {
    try (AppRun run = AppRun.start()) {
      id.fendador.miterio.accounts.Screens.loggedIn(run, "warga@example.id", "Rahasia123");
      HomeScreenTest.home(run);
      // the home fetches the signed-in user's record with the stored token
      run.waitFor(() -> !session.SessionStore.isNotLoggedIn(), java.time.Duration.ofSeconds(10));
      // The wait above is not asserted, so if the session never fills, the failure shows as the
      // destination check below.
      HomeScreenTest.click(run, run.activity().getString(R.string.home_my_request));
      assertEquals(R.id.myRequestFragment, run.nav().getCurrentDestination().getId());
    }
  }
}
