/*
 * Groups the web page screen's retry listener: on each click RetryClick sends its fragment's
 * WebView, no-connection view and loading view to WebPageSteps.showLoader, then calls onNotSafe.
 */
package app.ui.listeners;

import android.view.View;

import com.valdevel.feature_garrodor.ui.create.webview.WebviewDetailFragment;

/**
 * The web page screen's branch of the merged FragmentClickListener (kind 0), moved here so
 * it builds with its screen.
 */
public final class WebviewDetailListeners {
    private WebviewDetailListeners() {
    }

    /** FragmentClickListener kind 0. */
    public static final class RetryClick implements View.OnClickListener {
        public final WebviewDetailFragment target;

        public RetryClick(WebviewDetailFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            WebPageSteps.showLoader(target.getBinding().webView, target.getBinding().noConnectionView, target.getBinding().loadingView);
            // Follows showLoader, so the loading view is up before onNotSafe runs.
            target.onNotSafe();
        }
    }
}
