/*
 * Groups the clinic screen's retry listener: RetryClick switches the web view nested in
 * layoutContent to its loader through WebPageSteps.showLoader, then calls onNotSafe on the
 * fragment.
 */
package app.ui.listeners;

import android.view.View;

import id.fendador.miterio.ui.clinic.ClinicFragment;

/**
 * The clinic screen's branch of the merged FragmentClickListener (kind 13), moved here so
 * it builds with its screen.
 */
public final class ClinicListeners {
    private ClinicListeners() {
    }

    /** FragmentClickListener kind 13. */
    public static final class RetryClick implements View.OnClickListener {
        public final ClinicFragment target;

        public RetryClick(ClinicFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            WebPageSteps.showLoader(target.getBinding().layoutContent.webView,
                    target.getBinding().layoutContent.layoutNoConnection, target.getBinding().layoutContent.progressBar);
            // Called after the views are switched, so the loader is already showing while it runs.
            target.onNotSafe();
        }
    }
}
