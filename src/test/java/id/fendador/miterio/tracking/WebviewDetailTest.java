/*
 * Opens a web page through WebviewLauncher from the current screen. It checks that the web view
 * screen shows, that it loaded the given URL and that its progress bar starts visible. It then
 * calls onPageFinished on the client that the screen installed, because the Robolectric WebView
 * loads nothing, and expects the bar to be gone and the no-connection view to stay hidden.
 */
package id.fendador.miterio.tracking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import app.ui.listeners.WebviewLauncher;
import co.id.valdevel.domain_garrodor.data.WebviewCommonDomainDao;
import id.fendador.miterio.AppRun;
import id.fendador.miterio.AppTest;
import id.fendador.miterio.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** A service's web page, opened through the app's launcher (service tap / village row). */
public class WebviewDetailTest extends AppTest {

  @Test
  public void theSelectedPageOpensAndItsClientHidesTheLoader() throws Exception {
    try (AppRun run = AppRun.start()) {
      String url = run.backend.baseUrl() + "layanan/izin-usaha";
      WebviewLauncher.INSTANCE.openWebview(run.screen(), new WebviewCommonDomainDao(7, "Izin Usaha", url, null, null, 1));
      // Runs the pending navigation on the main looper before the destination is checked.
      run.idle();
      assertEquals(R.id.webviewDetailFragment, run.nav().getCurrentDestination().getId());

      WebView webView = run.activity().findViewById(R.id.web_view);
      ShadowWebView shadow = shadowOf(webView);
      assertEquals(url, shadow.getLastLoadedUrl());
      assertEquals(View.VISIBLE, run.activity().findViewById(R.id.progress_bar).getVisibility());

      // The page finishing: the screen's client hides the progress bar a second later.
      shadow.getWebViewClient().onPageFinished(webView, url);
      // Polls for up to 3 seconds because the bar is hidden after a delay, not inside
      // onPageFinished itself.
      run.waitFor(() -> run.activity().findViewById(R.id.progress_bar).getVisibility() == View.GONE, java.time.Duration.ofSeconds(3));
      assertEquals(View.GONE, run.activity().findViewById(R.id.progress_bar).getVisibility());
      assertEquals(View.GONE, run.activity().findViewById(R.id.no_connection_view).getVisibility());
    }
  }
}
