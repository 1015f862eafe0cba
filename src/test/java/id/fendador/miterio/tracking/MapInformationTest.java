/*
 * Checks two phases in order after one location fix. First, the form's labels appear while the map
 * screen is still current. Then, with no further input, navigation moves on to the map list, whose
 * back stack entry carries the category id under pass_data. Each wait is bounded at 10 seconds,
 * which covers the network load and the screen's own delay before the list opens.
 */
package id.fendador.miterio.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import app.detail.lambdas.LocationUpdateCallback;
import com.google.android.gms.location.LocationResult;
import com.valdevel.feature_garrodor.ui.detail.MapInformationFragment;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;

/**
 * A service's information on a map. Under Robolectric there are no Google Play services, so
 * the fused location client cannot run; the fix it would deliver is handed to the screen's own
 * location callback, and the rest runs as written: the form loads on the map screen and 3 s later
 * the map list opens with the service's entries.
 */
public class MapInformationTest extends AppTest {

  @Test
  public void aLocationFixLoadsTheFormAndThenOpensTheMapList() throws Exception {
    try (AppRun run = AppRun.start()) {
      run.waitFor(() -> run.nav().getCurrentDestination().getId() != R.id.splashFragment, Duration.ofSeconds(10));
      // The stand-in's "Informasi Puskesmas" (category 103, TipeLayanan 7, form 2).
      run.open("miterio://feature_garrodor_map_information/103/Informasi_Puskesmas");
      // Checked at once: by this point the deep link has already navigated, and the cast below
      // needs the map screen to be current.
      assertEquals(R.id.mapInformationFragment, run.nav().getCurrentDestination().getId());

      Location fix = new Location("fused");
      fix.setLatitude(-6.48);
      fix.setLongitude(106.84);
      // The callback is built around whatever screen is showing, so the cast fails unless it is
      // the map screen; the list holds one fix, the shape the fused client would otherwise
      // deliver.
      new LocationUpdateCallback((MapInformationFragment) run.screen()).onLocationResult(LocationResult.create(java.util.List.of(fix)));
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Nama Puskesmas"), Duration.ofSeconds(10)));
      assertEquals(R.id.mapInformationFragment, run.nav().getCurrentDestination().getId());

      // This wait's result is not asserted; the assertions below report a timeout as a wrong
      // destination or as missing text.
      run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.mapListInformationFragment
          && run.screenText().contains("Nama Puskesmas"), Duration.ofSeconds(10));
      String text = run.screenText();
      assertEquals(R.id.mapListInformationFragment, run.nav().getCurrentDestination().getId());
      assertEquals(103, run.nav().getCurrentBackStackEntry().getArguments().getInt("pass_data"));
      assertTrue(text, text.contains("Nama Puskesmas") && text.contains("Alamat") && text.contains("Lokasi"));
    }
  }
}
