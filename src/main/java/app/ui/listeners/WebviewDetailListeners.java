package app.ui.listeners;

import android.view.View;
import android.webkit.WebView;

import com.valdevel.feature_garrodor.ui.create.webview.WebviewDetailFragment;

/**
 * The web page screen's branches of the merged PageWebViewClient (kind 0) and FragmentClickListener
 * (kind 0), moved here so they build with their screen.
 */
public final class WebviewDetailListeners {
    private WebviewDetailListeners() {
    }

    /** PageWebViewClient kind 0. */
    public static final class PageClient extends ScreenPageClient<WebviewDetailFragment> {
        public PageClient(WebviewDetailFragment target) {
            super(target);
        }

        @Override
        protected void pageFinished(WebView webView, String str, WebviewDetailFragment webviewDetailFragment) {
            // The delayed step hides the progress bar shown before loading.
            Runnable runnable = () -> webviewDetailFragment.getBinding().progressBar.setVisibility(8);
            debounce(webviewDetailFragment.handler, webviewDetailFragment.pendingRunnable, runnable);
            webviewDetailFragment.pendingRunnable = runnable;
            webviewDetailFragment.getBinding().loadingView.setVisibility(8);
        }
    }

    /** FragmentClickListener kind 0. */
    public static final class RetryClick implements View.OnClickListener {
        public final WebviewDetailFragment target;

        public RetryClick(WebviewDetailFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            ScreenPageClient.showLoader(target.getBinding().webView, target.getBinding().noConnectionView, target.getBinding().loadingView);
            target.onNotSafe();
        }
    }
}
