/*
 * Groups the FAQ screen's reload listener: ReloadClick keeps its fragment and, on each click,
 * passes the fragment's WebView and loading view, read at that moment, to WebPageSteps.reload.
 */
package app.ui.listeners;

import android.view.View;

import com.valdevel.feature_utils.ui.faq.FaqFragment;

/**
 * The FAQ screen's branch of the merged FragmentClickListener (kind 2), moved here so
 * it builds with its screen.
 */
public final class FaqListeners {
    private FaqListeners() {
    }

    /** FragmentClickListener kind 2. */
    public static final class ReloadClick implements View.OnClickListener {
        public final FaqFragment target;

        public ReloadClick(FaqFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            WebPageSteps.reload(target.getBinding().webView, target.getBinding().loadingView);
        }
    }
}
