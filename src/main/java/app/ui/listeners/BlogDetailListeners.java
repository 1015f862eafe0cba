/*
 * Groups the click listener that reloads the blog detail's web page: ReloadClick keeps the
 * fragment it was built for and, on each click, passes that fragment's WebView and loading view to
 * WebPageSteps.reload.
 */
package app.ui.listeners;

import android.view.View;

import com.valdevel.feature_utils.ui.blog.details.BlogDetailFragment;

/**
 * The blog detail's branch of the merged FragmentClickListener (kind 1), moved here so
 * it builds with its screen.
 */
public final class BlogDetailListeners {
    private BlogDetailListeners() {
    }

    /** FragmentClickListener kind 1. */
    public static final class ReloadClick implements View.OnClickListener {
        public final BlogDetailFragment target;

        /**
         * Only the fragment is stored; its binding is fetched at click time, not at construction.
         */
        public ReloadClick(BlogDetailFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            // Reloads the current WebView page rather than refetching data.
            WebPageSteps.reload(target.getBinding().webView, target.getBinding().loadingView);
        }
    }
}
