/*
 * Tests MiteRioViewModel without the home screen: it is fetched from the Koin graph the started
 * app built, its load methods are called, and its lists are polled until filled. One test checks
 * tile order and news titles, the other that commodity prices follow the market argument.
 */
package id.fendador.miterio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config2.PrefsUtil;
import com.valdevel.domain_miterio.data.MiteRioCommodityItemDomainDao;
import com.valdevel.domain_miterio.data.MiteRioNewsDomainDao;
import com.valdevel.domain_miterio.data.MiteRioServiceDomainDao;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.ui.MiteRioViewModel;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.koin.core.context.GlobalContext;

/** The home's regional feeds, read from the stand-in through the view model the app's Koin graph builds. */
public class HomeFeedsTest extends AppTest {

  private static MiteRioViewModel viewModel(AppRun run) {
    // Resolves the class with no qualifier and no parameters from the global context the started
    // app set up.
    return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(MiteRioViewModel.class), null, null);
  }

  @Test
  public void homeShowsTheServiceTilesAndNewsOfTheFeeds() throws Exception {
    try (AppRun run = AppRun.start()) {
      MiteRioViewModel vm = viewModel(run);
      vm.getServices();
      vm.getNews();
      assertTrue(run.waitFor(() -> vm.getRequestList().size() > 0 && vm.getCategoryList().size() > 0, Duration.ofSeconds(10)));

      // tiles come in rows, active ones only, by order number
      List<String> names = new ArrayList<>();
      // getRequestList holds rows of tiles, so names are flattened row by row; get(0) and get(1)
      // are the first two tiles overall.
      for (Object row : vm.getRequestList()) {
        for (Object tile : (List<?>) row) names.add(((MiteRioServiceDomainDao) tile).getName());
      }
      assertEquals("Info Puskesmas", names.get(0));
      assertEquals("Layanan Kependudukan", names.get(1));
      List<String> titles = new ArrayList<>();
      for (MiteRioNewsDomainDao n : vm.getCategoryList()) titles.add(n.getPost_title());
      assertTrue(titles.toString(), titles.contains("Jadwal vaksinasi di puskesmas"));
    }
  }

  /** Prices by market and date: one market's own prices, today's date; "semua" gathers every market. */
  @Test
  public void pricesAreFilteredByMarketAndDate() throws Exception {
    try (AppRun run = AppRun.start()) {
      MiteRioViewModel vm = viewModel(run);
      // The market is passed as the string "2"; each item then must carry market id 2 and today's
      // date in LocalDate's ISO form.
      vm.getCategories(false, "2");
      assertTrue(run.waitFor(() -> vm.getOpdList().size() > 0, Duration.ofSeconds(10)));
      for (MiteRioCommodityItemDomainDao item : vm.getOpdList()) {
        assertEquals(2, item.getPasar_id());
        assertEquals(LocalDate.now().toString(), item.getTanggal());
      }

      vm.getCategories(false, "semua");
      // Waiting for a market 1 item, since right after the call the list can still hold the market
      // 2 result.
      assertTrue(run.waitFor(() -> vm.getOpdList().stream().anyMatch(i -> i.getPasar_id() == 1), Duration.ofSeconds(10)));
      java.util.Set<Integer> markets = new java.util.HashSet<>();
      for (MiteRioCommodityItemDomainDao item : vm.getOpdList()) markets.add(item.getPasar_id());
      // Set.of(1, 2) demands exactly these two markets, none missing and no other.
      assertEquals(java.util.Set.of(1, 2), markets);
    }
  }
}
