/*
 * Groups the web-hub detail's retry listener: RetryClick hides the WebView and the no-connection
 * view, shows the loading view through WebPageSteps.showLoader, and only then calls onNotSafe on
 * the fragment.
 */
package app.ui.listeners;

import android.view.View;

import id.fendador.miterio.ui.webhub.WebhubDetailFragment;

/**
 * The webhub detail's branch of the merged FragmentClickListener (its default branch), moved here so
 * it builds with its screen.
 */
public final class WebhubDetailListeners {
    private WebhubDetailListeners() {
    }

    /** FragmentClickListener default branch. */
    public static final class RetryClick implements View.OnClickListener {
        /**
         * Set once by the constructor; the fragment's binding is read on each click.
         */
        public final WebhubDetailFragment target;

        public RetryClick(WebhubDetailFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            WebPageSteps.showLoader(target.getBinding().webView, target.getBinding().noConnectionView, target.getBinding().loadingView);
            target.onNotSafe();
        }
    }
}
