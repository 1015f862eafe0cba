/*
 * Opens the blog list for area 3201 through its deep link, taps the first post's row, and checks
 * that the detail fragment's WebView loads that post's read page. It then calls the fragment's
 * WebViewClient directly. Share addresses must be claimed by the client and handed to an
 * ACTION_VIEW activity. Other sites must load inside the view. An API-host address must be claimed
 * without any activity being started.
 */
package id.fendador.miterio.blog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import app.config2.PrefsUtil;
import com.valdevel.feature_utils.ui.blog.details.BlogDetailFragment;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import java.time.Duration;
import org.junit.Test;

/** A post picked in the blog list opens as its portal page; share links leave for the sharing app. */
public class BlogDetailTest extends AppTest {

  @Test
  public void aPostOpensAsItsPageAndShareLinksGoToTheSharingApps() throws Exception {
    try (AppRun run = AppRun.start()) {
      // SELECTED_AREA is set before the screen opens because the list is requested for the stored
      // area's id.
      PrefsUtil.putPreference("SELECTED_AREA", "{\"kabupatenKotaId\":3201}");
      BlogListTest.openAfterSplash(run, run.activity().getString(R.string.feature_tax_utils_blog));
      assertTrue(run.waitFor(() -> run.screenText().contains("Libur pelayanan akhir tahun"), Duration.ofSeconds(10)));
      // The row tag ends with the post id, 1 here, the same id that appears in the read page
      // address checked below.
      View row = run.activity().getWindow().getDecorView().findViewWithTag("adapter blog 1");
      row.performClick();
      run.idle();
      assertEquals(R.id.blogDetailFragment, run.nav().getCurrentDestination().getId());

      // the page address is built from the post: its id and its title with hyphens for spaces
      WebView page = ((BlogDetailFragment) run.screen()).getBinding().webView;
      // Worked example: post 1 titled "Libur pelayanan akhir tahun" gives
      // blog/read/1/Libur-pelayanan-akhir-tahun under the backend's base address.
      assertEquals(run.backend.baseUrl() + "blog/read/1/Libur-pelayanan-akhir-tahun", shadowOf(page).getLastLoadedUrl());

      WebViewClient client = shadowOf(page).getWebViewClient();
      // a resource load hides the page until loads pause a second; an API address becomes its read page
      client.onLoadResource(page, "https://portal.example/api/taxpayer/blog/id/1");
      assertEquals(View.GONE, page.getVisibility());
      assertEquals("https://portal.example/blog/read/1", ((BlogDetailFragment) run.screen()).pageUrl);
      // waitFor polls until the view is VISIBLE again, which must happen within three seconds of
      // the last resource load.
      assertTrue(run.waitFor(() -> page.getVisibility() == View.VISIBLE, Duration.ofSeconds(3)));
      String[] shares = {
          "https://www.facebook.com/sharer/sharer.php?u=https%3A%2F%2Fportal.example%2Fblog%2Fread%2F1",
          "https://twitter.com/intent/tweet?url=https%3A%2F%2Fportal.example%2Fblog%2Fread%2F1",
          "https://www.linkedin.com/shareArticle?mini=true&url=https%3A%2F%2Fportal.example%2Fblog%2Fread%2F1",
          "whatsapp://send?text=https%3A%2F%2Fportal.example%2Fblog%2Fread%2F1"};
      // Each share must be claimed by returning true and must start exactly one ACTION_VIEW intent
      // whose data is the unchanged share address, including the whatsapp scheme.
      for (String share : shares) {
        assertTrue(share, client.shouldOverrideUrlLoading(page, share));
        Intent sent = shadowOf(run.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(share, sent.getDataString());
      }
      // another site opens inside the page view; the portal's API host is kept out
      assertFalse(client.shouldOverrideUrlLoading(page, "https://example.org/pengumuman"));
      assertEquals("https://example.org/pengumuman", shadowOf(page).getLastLoadedUrl());
      // The API host is claimed as well, but unlike a share it starts no activity, so the address
      // is neither loaded in the view nor sent out of the app.
      assertTrue(client.shouldOverrideUrlLoading(page, "https://api.portal.example/taxpayer/blog/id/1"));
      assertNull(shadowOf(run.activity()).getNextStartedActivity());
    }
  }
}
