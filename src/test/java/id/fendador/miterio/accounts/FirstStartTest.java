/*
 * Walks a first start: it waits for the intro, pages the ViewPager2 to slide index 2 where the
 * start button becomes visible, and logs in. It then waits for CustomHomeFragment with its seeded
 * tile and checks that SELECTED_AREA holds kabupatenKotaId 1. From the home it opens the request
 * catalogue, picks a service and leaves filling and sending the form to CatalogueSteps. The second
 * test changes the Firestore version document on the server while the intro shows, so the start
 * button leads to the maintenance text instead of login.
 */
package id.fendador.miterio.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.viewpager2.widget.ViewPager2;
import app.config2.PrefsUtil;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import id.fendador.miterio.home.HomeScreenTest;
import id.fendador.miterio.requests.CatalogueSteps;
import id.fendador.miterio.ui.home.CustomHomeFragment;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;

/**
 * A first start as a user takes it: the intro's slides and its start button, login as the
 * seed's citizen, the area step (this build's own county), the home, then a request sent from that
 * county's catalogue; and a maintenance switch that arrives while the intro shows.
 */
public class FirstStartTest extends AppTest {

  @Test
  public void introLoginAndTheAreaStepLeadToTheCountysHomeAndCatalogue() throws Exception {
    try (AppRun run = AppRun.start()) {
      assertTrue(run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.CustomIntroFragment, Duration.ofSeconds(5)));
      View start = run.activity().findViewById(R.id.start_button);
      // The button is hidden on the first slide, so its visibility is the check that paging
      // reached slide 2.
      assertFalse(start.isShown());
      ((ViewPager2) run.activity().findViewById(R.id.view_pager)).setCurrentItem(2);
      // idle lets the pager's page change run before the button's visibility is read again.
      run.idle();
      assertTrue(start.isShown());
      start.performClick();
      run.idle();
      assertEquals(R.id.loginFragment, run.nav().getCurrentDestination().getId());

      ((EditText) run.activity().findViewById(R.id.email_input)).setText("warga@example.id");
      ((EditText) run.activity().findViewById(R.id.password_input)).setText("Rahasia123");
      run.activity().findViewById(R.id.button_layout).performClick();
      // The home counts as ready only when the fragment class matches and its text holds the
      // seeded tile, since the fragment can show before its feeds arrive.
      assertTrue(run.waitFor(() -> run.screen() instanceof CustomHomeFragment && run.screenText().contains("Info Puskesmas"), Duration.ofSeconds(15)));
      // The preference is passed as the failure message so a failure prints the stored JSON. The
      // trailing comma keeps id 1 from matching ids such as 10 or 11.
      assertTrue(PrefsUtil.getPreference("SELECTED_AREA"), PrefsUtil.getPreference("SELECTED_AREA").contains("\"kabupatenKotaId\":1,"));

      // the county's catalogue: a service picked, its form filled and sent
      run.activity().findViewById(R.id.create_request_button).performClick();
      // screenText is passed as the message, so a failure prints what the screen showed if the
      // county's department name never appears.
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Dinas Kesehatan Kota Contoh"), Duration.ofSeconds(10)));
      HomeScreenTest.click(run, "Surat Keterangan Sehat");
      assertTrue(run.screenText(), run.waitFor(() -> run.screen() instanceof CreateMyRequestFragment && run.screenText().contains("Keperluan"), Duration.ofSeconds(10)));
      CatalogueSteps.fillAndSend(run, "Budi Santoso", "1101010101010001");
    }
  }

  @Test
  public void aMaintenanceSwitchForThisAppSentDuringTheIntroLeadsTheStartButtonToTheMaintenancePage() throws Exception {
    try (AppRun run = AppRun.start()) {
      assertTrue(run.waitFor(() -> run.nav().getCurrentDestination().getId() == R.id.CustomIntroFragment, Duration.ofSeconds(5)));
      String app = run.activity().getPackageName();
      // The document maps this package to version 1 under data, leaves allMaintenance empty, and
      // names the package under maintenance, so only the per-app switch is set.
      FirebaseFirestore.getInstance().collection("android_playmaker").document("version").changeOnServer(Map.of(
          "data", "{\"" + app + "\": 1}", "allMaintenance", "", "maintenance", "{\"" + app + "\": \"" + app + "\"}"));
      // The switch is already on the server when the start button is pressed, so the route taken
      // after the intro sees it.
      Screens.startFromIntro(run);
      assertTrue(run.screenText(), run.waitFor(() -> run.screenText().contains("Aplikasi sedang dalam pemeliharaan"), Duration.ofSeconds(5)));
    }
  }
}
