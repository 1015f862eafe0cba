/*
 * Checks that a home tile tap is routed by the tile's type. Two tests click seeded tiles on the
 * drawn home; the third builds tiles with tile() and taps them through a ServiceClickListener on a
 * detached View, so types and ids outside the seed can be tried. Results are read from the next
 * started activity, the nav controller, or the activity's bottom sheet.
 */
package id.fendador.miterio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.home.ui.ServiceAdapter;
import app.home.ui.ServiceClickListener;
import com.valdevel.component_base_feature.BaseAppActivity;
import com.valdevel.domain_miterio.data.MiteRioServiceDomainDao;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.R;
import id.fendador.miterio.ui.home.CustomHomeFragment;
import java.time.Duration;
import java.util.List;
import org.junit.Test;

/** The home's service tiles: a tap goes where the tile's type says. */
public class HomeTilesTest extends id.fendador.miterio.AppTest {

  /**
   * Only id, name, type and action are set; the name is "Layanan " plus the id, e.g. "Layanan 21".
   */
  private static MiteRioServiceDomainDao tile(int id, int type, String action) {
    MiteRioServiceDomainDao dao = new MiteRioServiceDomainDao();
    dao.setId(id);
    dao.setName("Layanan " + id);
    dao.setType(type);
    dao.setAction(action);
    return dao;
  }

  private static void tap(AppRun run, CustomHomeFragment home, MiteRioServiceDomainDao dao) {
    View card = new View(home.requireContext());
    // A new adapter holding only this tile and the home fragment backs the listener; the card view
    // is never attached and only serves as the click source.
    new ServiceClickListener(card, new ServiceAdapter(List.of(dao), home), dao).onClick(card);
    run.idle();
  }

  @Test
  public void theCallCentreTileDialsItsNumber() throws Exception {
    try (AppRun run = AppRun.start()) {
      HomeScreenTest.home(run);
      assertTrue(run.waitFor(() -> run.screenText().contains("Call Center"), Duration.ofSeconds(10)));
      HomeScreenTest.click(run, "Call Center");
      Intent dial = shadowOf(run.activity()).getNextStartedActivity();
      // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
      assertEquals(Intent.ACTION_DIAL, dial.getAction());
      assertEquals("tel:112", dial.getDataString());
    }
  }

  /** The seeded office tile (type 1) opens the catalogue of its office; the information tile (type 7) its service's list. */
  @Test
  public void officeAndInformationTilesOpenTheirServices() throws Exception {
    try (AppRun run = AppRun.start()) {
      CustomHomeFragment home = HomeScreenTest.home(run);
      assertTrue(run.waitFor(() -> run.screenText().contains("Info Puskesmas"), Duration.ofSeconds(10)));
      HomeScreenTest.click(run, "Info Puskesmas");
      assertEquals(R.id.listInformationFragment, run.nav().getCurrentDestination().getId());
      // The type 7 tile hands its service id to the list as the int argument pass_data.
      assertEquals(103, run.nav().getCurrentBackStackEntry().getArguments().getInt("pass_data"));

      run.nav().popBackStack();
      run.idle();
      // Searched under serviceRecycler, so only the tile in the service list can match the text.
      HomeScreenTest.click(run, home.getBinding().serviceRecycler, "Layanan Kependudukan");
      assertTrue(run.screenText(), run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.createRequestServicesFragment
          && run.screenText().contains("Kartu Keluarga"), Duration.ofSeconds(10)));
      // The catalogue lists this office's services only, so a service of the information tile must
      // be absent.
      assertTrue(run.screenText(), !run.screenText().contains("Informasi Puskesmas"));
    }
  }

  /** Type 4 opens its link in the browser; type 5 shows "under construction", or for id 10 asks a guest to sign in first. */
  @Test
  public void tilesDispatchByType() throws Exception {
    try (AppRun run = AppRun.start()) {
      CustomHomeFragment home = HomeScreenTest.home(run);
      BaseAppActivity activity = (BaseAppActivity) run.activity();

      tap(run, home, tile(21, 4, "https://county.example/layanan"));
      Intent view = shadowOf(run.activity()).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, view.getAction());
      assertEquals("https://county.example/layanan", view.getDataString());

      tap(run, home, tile(22, 5, null));
      assertEquals(run.activity().getString(R.string.under_construction), activity.binding.tvBottomSheetTitle.getText().toString());
      // A hidden positive action: the under-construction sheet offers nothing to do.
      assertEquals(View.GONE, activity.binding.tvBottomSheetTextActionPositive.getVisibility());

      // Same type 5, but id 10 gets the sign-in sheet with a login action for a guest.
      tap(run, home, tile(10, 5, null));
      assertEquals(run.activity().getString(R.string.error_message_not_yet_login), activity.binding.tvBottomSheetDetail.getText().toString());
      assertEquals(run.activity().getString(R.string.login), activity.binding.tvBottomSheetTextActionPositive.getText().toString());
    }
  }
}
