/*
 * Groups the news detail's retry listener: RetryClick hides the WebView and the no-connection view
 * and shows the loading view through WebPageSteps.showLoader, then calls onNotSafe on the
 * fragment.
 */
package app.ui.listeners;

import android.view.View;

import id.fendador.miterio.ui.news.NewsDetailFragment;

/**
 * The news detail's branch of the merged FragmentClickListener (kind 16), moved here so
 * it builds with its screen.
 */
public final class NewsDetailListeners {
    private NewsDetailListeners() {
    }

    /** FragmentClickListener kind 16. */
    public static final class RetryClick implements View.OnClickListener {
        public final NewsDetailFragment target;

        public RetryClick(NewsDetailFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            WebPageSteps.showLoader(target.getBinding().webView, target.getBinding().noConnectionView, target.getBinding().loadingView);
            // Runs only after the views are switched, so the retry starts with the loader on
            // screen.
            target.onNotSafe();
        }
    }
}
