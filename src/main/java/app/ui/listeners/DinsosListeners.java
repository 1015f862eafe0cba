/*
 * Groups the social-aid screen's retry listener: RetryClick keeps its fragment and, on each click,
 * calls observeViewModel when the view model's intro list is empty and loadWebContent otherwise.
 */
package app.ui.listeners;

import android.view.View;

import id.fendador.miterio.ui.dinsos.DinsosFragment;

/**
 * The social-aid screen's branch of the merged FragmentClickListener (kind 14), moved here so
 * it builds with its screen.
 */
public final class DinsosListeners {
    private DinsosListeners() {
    }

    /** FragmentClickListener kind 14. */
    public static final class RetryClick implements View.OnClickListener {
        /**
         * Typed Object but set only by the constructor from a DinsosFragment, so the cast in
         * onClick always succeeds.
         */
        public final Object target;

        public RetryClick(DinsosFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            DinsosFragment fragment = (DinsosFragment) target;
            // An empty list means nothing was loaded yet, so data is fetched. Otherwise the
            // cached list is shown again without a new request.
            if (fragment.getViewModel().getIntroList().size() == 0) {
                fragment.observeViewModel();
            } else {
                fragment.loadWebContent();
            }
        }
    }
}
