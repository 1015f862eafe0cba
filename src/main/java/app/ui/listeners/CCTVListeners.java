/*
 * Groups the CCTV screen's retry listener. RetryClick keeps its fragment and, on each click,
 * chooses between onNotSafe and restoring the content view followed by loadCctvStream, depending
 * on whether the view model's banner list is empty.
 */
package app.ui.listeners;

import android.view.View;

import id.fendador.miterio.ui.MiteRioViewModel;
import id.fendador.miterio.ui.cctv.CCTVFragment;

/**
 * The CCTV screen's branch of the merged FragmentClickListener (kind 12), moved here so it builds
 * with its screen.
 */
public final class CCTVListeners {
    private CCTVListeners() {
    }

    /** FragmentClickListener kind 12. */
    public static final class RetryClick implements View.OnClickListener {
        /**
         * Typed Object but set only by the constructor, which accepts a CCTVFragment, so the cast
         * in onClick always succeeds.
         */
        public final Object target;

        public RetryClick(CCTVFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            CCTVFragment fragment = (CCTVFragment) target;
            // An empty list means nothing was loaded yet, so data is fetched. Otherwise the
            // cached list is shown again without a new request.
            if (fragment.getViewModel().getBannerList().size() == 0) {
                fragment.onNotSafe();
            } else {
                // Shows the content and hides the error view before showing data again, since
                // the click comes from the error state.
                fragment.getBinding().layoutContent.setVisibility(View.VISIBLE);
                fragment.getBinding().layoutState.setVisibility(View.GONE);
                // Runs after the visibility switch, so the stream starts with the content already
                // on screen.
                fragment.loadCctvStream();
            }
        }
    }
}
