/*
 * Shared view steps for the retry and reload listeners in this package; being package-private, it
 * is reached only through them. Both steps change visibility first and leave the page hidden, and
 * neither step makes it visible again.
 */
package app.ui.listeners;

import android.view.View;
import android.webkit.WebView;

/** The steps the web page screens' retry and reload click listeners share. */
final class WebPageSteps {
    private WebPageSteps() {
    }

    /**
     * Retry: hides the page and the error view and shows the loader before reloading, so a stale
     * or error view is not left on screen during the retry.
     */
    static void showLoader(View page, View errorView, View loadingView) {
        page.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /** Reloads the current WebView page rather than refetching data. */
    static void reload(WebView page, View loadingView) {
        page.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // The reload starts only after the page is hidden and the loader is showing.
        page.reload();
    }
}
