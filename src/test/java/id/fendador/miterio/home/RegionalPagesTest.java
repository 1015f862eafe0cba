/*
 * Opens each regional web screen and checks the URL its WebView last loaded, read through the
 * Robolectric shadow. Pages reach the screens through preferences or WebhubNavigator, and the
 * tests check the handed-over preference is null afterwards. started() is also used by
 * MarketScreenTest; it returns an AppRun once the splash has handed over.
 */
package id.fendador.miterio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.config2.PrefsUtil;
import app.webhub.WebhubNavigator;
import com.valdevel.component_base_feature.BaseFragment;
import com.valdevel.domain_miterio.data.MiteRioCommonDomainDao;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import id.fendador.miterio.ui.cctv.CCTVFragment;
import id.fendador.miterio.ui.clinic.ClinicFragment;
import id.fendador.miterio.ui.dinsos.DinsosFragment;
import id.fendador.miterio.ui.news.NewsDetailFragment;
import id.fendador.miterio.ui.webhub.WebhubDetailFragment;
import java.time.Duration;
import org.junit.Test;

/** The regional web pages: a news post, a web-hub page, the clinic page, the social-aid check and CCTV. */
public class RegionalPagesTest extends AppTest {

  /** The program after its start: the splash has handed over to the first screen. */
  static AppRun started() throws Exception {
    // The AppRun is returned open; the caller owns it and closes it with try-with-resources.
    AppRun run = AppRun.start();
    // Any destination but the splash counts, whichever screen the stored prefs lead to.
    assertTrue(run.waitFor(() -> run.nav().getCurrentDestination().getId() != R.id.splashFragment, Duration.ofSeconds(10)));
    return run;
  }

  @Test
  public void aNewsPostOpensInTheDetailOnce() throws Exception {
    try (AppRun run = started()) {
      String post = run.backend.baseUrl() + "feeds/berita/302";
      // Written before open, since the news screen takes its URL from this key.
      PrefsUtil.putPreference("BANDUNG_NEWS_URL", post);
      run.open(run.activity().getString(R.string.feature_miterio_news_detail));
      // Checked at once after open, with no polling.
      assertTrue(run.screen() instanceof NewsDetailFragment);
      NewsDetailFragment news = (NewsDetailFragment) run.screen();
      assertEquals(post, shadowOf(news.getBinding().webView).getLastLoadedUrl());
      // Null shows the key was removed once the page was taken from it.
      assertNull(PrefsUtil.getPreference("BANDUNG_NEWS_URL"));

    }
  }

  @Test
  public void aWebHubPageOpensOnce() throws Exception {
    try (AppRun run = started()) {
      MiteRioCommonDomainDao page = new MiteRioCommonDomainDao();
      page.setId(5);
      page.setName("Cek Bansos");
      page.setUrl(run.backend.baseUrl() + "feeds/cekbansos");
      // The current screen is cast to BaseFragment and passed with the page; idle lets the
      // navigation finish.
      WebhubNavigator.open((BaseFragment) run.screen(), page);
      run.idle();
      assertTrue(run.screen() instanceof WebhubDetailFragment);
      WebhubDetailFragment hub = (WebhubDetailFragment) run.screen();
      assertEquals(page.getUrl(), shadowOf(hub.getBinding().webView).getLastLoadedUrl());
      assertNull(PrefsUtil.getPreference("MITERIO_SELECT_WEBHUB"));
    }
  }

  @Test
  public void theClinicPageShowsThePageHandedOver() throws Exception {
    try (AppRun run = started()) {
      String page = run.backend.baseUrl() + "feeds/puskesmas";
      // A JSON page with id, name and url under the web-hub key; the clinic screen loads its url.
      PrefsUtil.putPreference("MITERIO_SELECT_WEBHUB", "{\"id\":2,\"name\":\"Info Puskesmas\",\"url\":\"" + page + "\"}");
      run.open(run.activity().getString(R.string.feature_miterio_clinic));
      assertTrue(run.screen() instanceof ClinicFragment);
      ClinicFragment clinic = (ClinicFragment) run.screen();
      assertEquals(page, shadowOf(clinic.getBinding().layoutContent.webView).getLastLoadedUrl());
      assertNull(PrefsUtil.getPreference("MITERIO_SELECT_WEBHUB"));
    }
  }

  @Test
  public void theSocialAidCheckOpensTheFeedsPage() throws Exception {
    try (AppRun run = started()) {
      run.open(run.activity().getString(R.string.feature_miterio_dinsos_cekbansos));
      assertTrue(run.screen() instanceof DinsosFragment);
      DinsosFragment dinsos = (DinsosFragment) run.screen();
      // This screen loads a fixed address, not one from prefs, and the load is polled because it
      // may come after open returns.
      assertTrue(run.waitFor(() -> "https://cekbansos.county.example/".equals(
          shadowOf(dinsos.getBinding().layoutContent.webView).getLastLoadedUrl()), Duration.ofSeconds(10)));
    }
  }

  /** The cameras of the feed are loaded; with none chosen the screen asks for a location. */
  @Test
  public void cctvLoadsTheCamerasAndAsksForALocation() throws Exception {
    try (AppRun run = started()) {
      run.open(run.activity().getString(R.string.feature_miterio_cctv));
      assertTrue(run.screen() instanceof CCTVFragment);
      CCTVFragment cctv = (CCTVFragment) run.screen();
      // The cameras land in the view model's banner list; with none chosen the location prompt is
      // drawn.
      assertTrue(run.waitFor(() -> cctv.getViewModel().getBannerList().size() > 0, Duration.ofSeconds(10)));
      assertTrue(run.screenText(), run.screenText().contains(run.activity().getString(R.string.please_choose_location)));
    }
  }
}
