/*
 * Groups the terms screen's reload listener: ReloadClick keeps its fragment and, on each click,
 * hands its WebView and loading view to WebPageSteps.reload, which reloads the page already in the
 * view.
 */
package app.ui.listeners;

import android.view.View;

import com.valdevel.feature_utils.ui.termCondition.TermConditionFragment;

/**
 * The terms screen's branch of the merged FragmentClickListener (kind 3), moved here so
 * it builds with its screen.
 */
public final class TermConditionListeners {
    private TermConditionListeners() {
    }

    /** FragmentClickListener kind 3. */
    public static final class ReloadClick implements View.OnClickListener {
        public final TermConditionFragment target;

        public ReloadClick(TermConditionFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            WebPageSteps.reload(target.getBinding().webView, target.getBinding().loadingView);
        }
    }
}
