package id.fendador.miterio.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.detail.lambdas.MapInformationActions;
import com.valdevel.feature_garrodor.ui.detail.MapInformationFragment;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;

/**
 * C13: a service's information on a map. Under Robolectric there are no Google Play services, so
 * the map's location step cannot run; the step it leads to (the map's "open the list" action, run 3 s
 * after the location's form has loaded) is run here, and the map list shows the service's entries.
 */
public class MapInformationTest extends AppTest {

  @Test
  public void theMapOpensItsListWithTheServiceInformationEntries() throws Exception {
    try (AppRun run = AppRun.start()) {
      run.waitFor(() -> run.nav().getCurrentDestination().getId() != R.id.splashFragment, Duration.ofSeconds(10));
      // The stand-in's "Informasi Puskesmas" (category 103, TipeLayanan 7, form 2).
      run.open("miterio://feature_garrodor_map_information/103/Informasi_Puskesmas");
      assertEquals(R.id.mapInformationFragment, run.nav().getCurrentDestination().getId());

      new MapInformationActions((MapInformationFragment) run.screen(), 2).invoke();
      run.waitFor(() -> run.screenText().contains("Nama Puskesmas"), Duration.ofSeconds(10));
      String text = run.screenText();
      assertEquals(R.id.mapListInformationFragment, run.nav().getCurrentDestination().getId());
      assertEquals(103, run.nav().getCurrentBackStackEntry().getArguments().getInt("pass_data"));
      assertTrue(text, text.contains("Nama Puskesmas") && text.contains("Alamat") && text.contains("Lokasi"));
    }
  }
}
