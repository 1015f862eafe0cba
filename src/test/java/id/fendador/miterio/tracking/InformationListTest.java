/*
 * Starts the app, waits until the splash has handed over, then opens the information list by its
 * deep link. It waits for an entry's text before checking the destination, the form's labels and
 * the listed entries. It then taps one entry and checks that the group detail screen shows only
 * that entry's name and address, which proves that the tap passes a single entry rather than the
 * whole list.
 */
package id.fendador.miterio.tracking;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;

/**
 * A service's information list (tile type 7), reached by its deep link, on the stand-in's information service, and its entries;
 * its map needs Google Play services for the device location (absent under Robolectric).
 */
public class InformationListTest extends AppTest {

  @Test
  public void theListShowsTheServiceInformationEntries() throws Exception {
    try (AppRun run = AppRun.start()) {
      run.waitFor(() -> run.nav().getCurrentDestination().getId() != R.id.splashFragment, Duration.ofSeconds(10));
      // The stand-in's "Informasi Puskesmas" (category 103, TipeLayanan 7, form 2), as its tile opens it.
      run.open("miterio://feature_garrodor_list_information/103/Informasi_Puskesmas");
      // The results arrive after navigation, so waiting on an entry's text ensures that the form
      // and its results have both loaded before any assertion reads the screen.
      run.waitFor(() -> run.screenText().contains("Puskesmas Sukasari"), Duration.ofSeconds(10));
      String text = run.screenText();
      assertTrue(text, run.nav().getCurrentDestination().getId() == R.id.listInformationFragment);
      assertTrue(text, text.contains("Nama Puskesmas") && text.contains("Alamat") && text.contains("Lokasi"));
      // its entries (the results of form 2) are listed under the form; a tapped one opens in the group detail
      assertTrue(text, text.contains("Nama Puskesmas: Puskesmas Cibinong") && text.contains("Puskesmas Citeureup"));
      ViewGroup form = run.screen().requireView().findViewById(R.id.ll_form_builder);
      // Counting from the end finds an entry however many form rows come before the results; the
      // wait below confirms that this child is the Cibinong entry.
      form.getChildAt(form.getChildCount() - 3).performClick();
      run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.groupDetailFragment && run.screenText().contains("Puskesmas Cibinong"), Duration.ofSeconds(10));
      text = run.screenText();
      assertTrue(text, run.nav().getCurrentDestination().getId() == R.id.groupDetailFragment);
      assertTrue(text, text.contains("Puskesmas Cibinong") && text.contains("Jl. Mayor Oking No. 1") && !text.contains("Puskesmas Citeureup"));
    }
  }
}
