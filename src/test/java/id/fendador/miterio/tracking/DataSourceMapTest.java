/*
 * Opens the map screen by deep link and hands one Location to a MapLocationCallback built on that
 * screen. It then waits in turn for the form's search field, for the map list with its rows, and,
 * after a row is tapped, for the return to the map screen.
 */
package id.fendador.miterio.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import androidx.recyclerview.widget.RecyclerView;
import app.detail.lambdas.MapLocationCallback;
import app.formbuilder.ui.FormWidgetUtils;
import com.google.android.gms.location.LocationResult;
import com.valdevel.feature_garrodor.ui.detail.PrivaRaMapInformationFragment;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import java.util.List;
import org.junit.Test;

/**
 * A data source on a map (tile type 10). Google Play services cannot run under Robolectric, so
 * the fix the fused client would deliver is handed to the screen's own location callback; from
 * there the code runs as written: the data source's form is drawn on the map screen, the map (none
 * drawn here) is asked for the rows around its centre, and 3 s later the map's list opens with the
 * rows; a tapped row closes the list, back on the map screen.
 */
public class DataSourceMapTest extends AppTest {

  @Test
  public void aLocationFixDrawsTheDataSourceThenItsRowsOpenAsTheMapList() throws Exception {
    try (AppRun run = AppRun.start()) {
      run.waitFor(() -> run.nav().getCurrentDestination().getId() != R.id.splashFragment, Duration.ofSeconds(10));
      // The stand-in's "Peta Sumber Data Puskesmas" (category 106, TipeLayanan 10, the rows of form 2).
      run.open("miterio://feature_privara_map_information/106/Peta_Sumber_Data_Puskesmas");
      assertEquals(R.id.privaRaMapInformationFragment, run.nav().getCurrentDestination().getId());

      // The fix carries only a provider name and a latitude and longitude; LocationResult.create
      // wraps it as a one-element list.
      Location fix = new Location("fused");
      fix.setLatitude(-6.48);
      fix.setLongitude(106.84);
      new MapLocationCallback((PrivaRaMapInformationFragment) run.screen()).onLocationResult(LocationResult.create(List.of(fix)));
      // The search field tagged with 106 shows that the data source's form was drawn on the map
      // screen.
      assertTrue(run.waitFor(() -> run.screen() instanceof PrivaRaMapInformationFragment
          && run.screen().requireView().findViewWithTag(FormWidgetUtils.infoListSearchPrefix + 106) != null, Duration.ofSeconds(10)));

      // The 10 s wait covers the 3 s delay before the map list opens.
      run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.privaRaMapListInformationFragment
          && run.screenText().contains("Puskesmas Sukasari"), Duration.ofSeconds(10));
      String text = run.screenText();
      assertEquals(R.id.privaRaMapListInformationFragment, run.nav().getCurrentDestination().getId());
      // The list's pass_data argument carries the category id, 106.
      assertEquals(106, run.nav().getCurrentBackStackEntry().getArguments().getInt("pass_data"));
      assertTrue(text, text.contains("Nama Puskesmas: Puskesmas Cibinong") && text.contains("Puskesmas Citeureup"));

      ((RecyclerView) run.screen().requireView().findViewWithTag(FormWidgetUtils.infoListPrefix + 106)).getChildAt(0).performClick();
      // The row goes back (LIST_INFO_RESULT) to the map screen, which takes it (its overlay needs the map).
      assertTrue(run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.privaRaMapInformationFragment, Duration.ofSeconds(10)));
    }
  }
}
