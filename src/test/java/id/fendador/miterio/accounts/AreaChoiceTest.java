/*
 * Opens the area-choice deep link after the splash and waits until the SELECTED_AREA preference is
 * written, recording every destination the nav controller visits along the way. The stored JSON is
 * parsed back with the app's Gson into LocalGovtDomainDao and checked for county id 1, area id 3,
 * its name, and a single module.
 */
package id.fendador.miterio.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config2.PrefsUtil;
import com.valdevel.core.ValdevelApp;
import com.valdevel.core.utils.LocalGovtDomainDao;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;

/**
 * Choosing the home area. This build serves one county (singleAppKabKotId 1), so the screen loads
 * the areas of the stand-in's application modules and takes the one of that county itself (the
 * home it then opens is not in the build yet).
 */
public class AreaChoiceTest extends AppTest {

  @Test
  public void theBuildsCountyIsTakenFromTheModules() throws Exception {
    try (AppRun run = AppRun.start()) {
      java.util.List<Integer> visited = new java.util.ArrayList<>();
      // Destinations are recorded as they happen, because the screen may store the area and
      // navigate away before the wait ends, so getCurrentDestination alone could miss the visit.
      run.nav().addOnDestinationChangedListener((c, d, a) -> visited.add(d.getId()));
      Screens.openAfterSplash(run, "miterio://feature_selected_main_location");
      // TextUtils.isEmpty treats both a missing (null) preference and an empty one as no area
      // chosen yet.
      run.waitFor(() -> !android.text.TextUtils.isEmpty(PrefsUtil.getPreference("SELECTED_AREA")), Duration.ofSeconds(10));

      assertTrue(visited.contains(R.id.selectMainLocalGovFragment));
      LocalGovtDomainDao area = ValdevelApp.gson.fromJson(PrefsUtil.getPreference("SELECTED_AREA"), LocalGovtDomainDao.class);
      assertEquals(1, area.getKabupatenKotaId());
      assertEquals(3, area.getId());
      assertEquals("Kota Contoh", area.getName());
      // the county's modules, grouped from the module list
      assertEquals(1, area.getApplicationModules().size());
      assertEquals("LAYANAN", area.getApplicationModules().get(0).getCode());
    }
  }
}
