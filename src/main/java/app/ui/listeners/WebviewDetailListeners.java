package app.ui.listeners;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valdevel.feature_garrodor.ui.create.webview.WebviewDetailFragment;

/**
 * The web page screen's branches of the merged PageWebViewClient (kind 0) and FragmentClickListener
 * (kind 0), moved here so they build with their screen.
 */
public final class WebviewDetailListeners {
    private WebviewDetailListeners() {
    }

    /** PageWebViewClient kind 0. */
    public static final class PageClient extends WebViewClient {
        public final Object target;

        public PageClient(WebviewDetailFragment target) {
            super();
            this.target = target;
        }

        @Override
        public final void onPageFinished(WebView webView, String str) {
            Object obj = this.target;
            try {
                WebviewDetailFragment webviewDetailFragment = (WebviewDetailFragment) obj;
                // This is the same one-second debounce: the pending runnable is cancelled
                // before a new one is posted. If several pages finish within a second, only
                // the last URL reaches the runnable.
                Runnable previousRunnable = webviewDetailFragment.pendingRunnable;
                Handler handler = webviewDetailFragment.handler;
                if (previousRunnable != null) {
                    handler.removeCallbacks(previousRunnable);
                }
                // The delayed step hides the progress bar shown before loading.
                Runnable runnable = () -> webviewDetailFragment.getBinding().progressBar.setVisibility(8);
                webviewDetailFragment.pendingRunnable = runnable;
                handler.postDelayed(runnable, 1000);
                ((WebviewDetailFragment) obj).getBinding().loadingView.setVisibility(8);
                return;
            } catch (Exception unused) {
                return;
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Uri url = webResourceRequest.getUrl();
            if (webView == null) {
                return true;
            }
            webView.loadUrl(url.toString());
            return true;
        }
    }

    /** FragmentClickListener kind 0. */
    public static final class RetryClick implements View.OnClickListener {
        public final Object target;

        public RetryClick(WebviewDetailFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            // Hides the page and the error view and shows the loader before reloading, so a
            // stale or error view is not left on screen during the retry.
            WebviewDetailFragment fragment = (WebviewDetailFragment) target;
            fragment.getBinding().webView.setVisibility(8);
            fragment.getBinding().noConnectionView.setVisibility(8);
            fragment.getBinding().loadingView.setVisibility(0);
            fragment.onNotSafe();
        }
    }
}
