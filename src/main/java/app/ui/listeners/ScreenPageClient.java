package app.ui.listeners;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.files.NetworkUtils;

/**
 * The body the page screens' clients share (their branches of the merged PageWebViewClient): a
 * finished page runs the screen's own step inside a try, so a failure there is swallowed, and a
 * link opens in the same WebView. The static steps serve the screens' click listeners too.
 */
public abstract class ScreenPageClient<T> extends WebViewClient {
    public final T target;

    protected ScreenPageClient(T target) {
        super();
        this.target = target;
    }

    /** The screen's step once a page has finished. */
    protected abstract void pageFinished(WebView webView, String url, T fragment);

    @Override
    public final void onPageFinished(WebView webView, String str) {
        try {
            pageFinished(webView, str, target);
        } catch (Exception unused) {
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri url = webResourceRequest.getUrl();
        if (webView == null) {
            return true;
        }
        webView.loadUrl(url.toString());
        return true;
    }

    /**
     * One-second debounce: the pending step is cancelled before the next one is posted, so if
     * several pages finish within a second only the last URL reaches its step.
     */
    static void debounce(Handler handler, Runnable previous, Runnable next) {
        if (previous != null) {
            handler.removeCallbacks(previous);
        }
        handler.postDelayed(next, 1000);
    }

    /**
     * The page shows when the device is online, the no-connection view otherwise, and the loader
     * goes. When the page view is null the views are left as they are.
     */
    static void showPageIfOnline(Context context, View page, View noConnectionView, View loadingView) {
        if (page != null) {
            if (NetworkUtils.isConnected(context)) {
                page.setVisibility(0);
                noConnectionView.setVisibility(8);
            } else {
                page.setVisibility(8);
                noConnectionView.setVisibility(0);
            }
            loadingView.setVisibility(8);
        }
    }

    /**
     * Retry: hides the page and the error view and shows the loader before reloading, so a stale
     * or error view is not left on screen during the retry.
     */
    static void showLoader(View page, View errorView, View loadingView) {
        page.setVisibility(8);
        errorView.setVisibility(8);
        loadingView.setVisibility(0);
    }

    /** Reloads the current WebView page rather than refetching data. */
    static void reload(WebView page, View loadingView) {
        page.setVisibility(8);
        loadingView.setVisibility(0);
        page.reload();
    }
}
