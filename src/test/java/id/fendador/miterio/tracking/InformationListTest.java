package id.fendador.miterio.tracking;

import static org.junit.Assert.assertTrue;

import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * C12: a service's information list (tile type 7), reached by its deep link, on the stand-in's information service;
 * C13: its map needs Google Play services for the device location (absent under Robolectric).
 */
public class InformationListTest extends AppTest {

  @Test
  public void theListShowsTheServiceInformationEntries() throws Exception {
    try (AppRun run = AppRun.start()) {
      run.waitFor(() -> run.nav().getCurrentDestination().getId() != R.id.splashFragment, Duration.ofSeconds(10));
      // The stand-in's "Informasi Puskesmas" (category 103, TipeLayanan 7, form 2), as its tile opens it.
      run.open("miterio://feature_garrodor_list_information/103/Informasi_Puskesmas");
      run.waitFor(() -> run.screenText().contains("Nama Puskesmas"), Duration.ofSeconds(10));
      String text = run.screenText();
      assertTrue(text, run.nav().getCurrentDestination().getId() == R.id.listInformationFragment);
      assertTrue(text, text.contains("Nama Puskesmas") && text.contains("Alamat") && text.contains("Lokasi"));
    }
  }
}
