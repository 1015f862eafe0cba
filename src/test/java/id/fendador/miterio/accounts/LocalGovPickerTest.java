/*
 * Opens login, then opens the area picker on top of it by deep link, waits for the list to show
 * the county, finds that row by its name view and clicks it. The picker pops back to login, and
 * the chosen area arrives as JSON under "pass_data" in the login entry's SavedStateHandle, where
 * it is parsed with the app's Gson.
 */
package id.fendador.miterio.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.valdevel.core.ValdevelApp;
import com.valdevel.core.utils.LocalGovtDomainDao;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;

/**
 * The area picker (LocalGovFragment): it lists the areas of the stand-in's application modules and
 * hands the tapped one back to the screen that opened it.
 */
public class LocalGovPickerTest extends AppTest {

  @Test
  public void theTappedAreaIsReturnedToThePreviousScreen() throws Exception {
    try (AppRun run = AppRun.start()) {
      Screens.openAfterSplash(run, "miterio://feature_user_login");
      // Opening the picker from login leaves login beneath it on the back stack, so login is the
      // entry that receives the result.
      run.open("miterio://feature_tax_utils_local_goverment");
      assertEquals(R.id.localGovFragment, run.nav().getCurrentDestination().getId());

      assertTrue(run.waitFor(() -> run.screenText().contains("Kota Contoh"), Duration.ofSeconds(10)));
      RecyclerView list = run.activity().findViewById(R.id.recycler_view);
      android.view.View row = null;
      // Only laid-out children are scanned, so the row must be visible without scrolling; if no
      // row matches, row stays null and performClick throws.
      for (int i = 0; i < list.getChildCount(); i++) {
        if (((android.widget.TextView) list.getChildAt(i).findViewById(R.id.local_gov_name)).getText().toString().equals("Kota Contoh")) {
          row = list.getChildAt(i);
        }
      }
      row.performClick();
      run.idle();

      assertEquals(R.id.loginFragment, run.nav().getCurrentDestination().getId());
      // After the pop the current back-stack entry is login's, so its handle holds what the picker
      // set.
      String json = run.nav().getCurrentBackStackEntry().getSavedStateHandle().get("pass_data");
      LocalGovtDomainDao area = ValdevelApp.gson.fromJson(json, LocalGovtDomainDao.class);
      assertEquals("Kota Contoh", area.getName());
      assertEquals(1, area.getKabupatenKotaId());
    }
  }
}
