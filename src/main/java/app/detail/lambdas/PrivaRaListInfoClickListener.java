/*
 * Gives the list information screen the same back handling as the map screen. After recording the
 * click it navigates up if back is enabled; otherwise it only hides the loading indicator.
 */
package app.detail.lambdas;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.detail.PrivaRaListInformationFragment;

import tracking.ClickTracker;

public final class PrivaRaListInfoClickListener implements View.OnClickListener {

    public final PrivaRaListInformationFragment fragment;

    public PrivaRaListInfoClickListener(View view, PrivaRaListInformationFragment privaRaListInformationFragment) {
        this.fragment = privaRaListInformationFragment;
    }

    @Override
    public final void onClick(View view) {
        // The tracker is called only when the clicked view has a context; the navigation below
        // runs regardless.
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        PrivaRaListInformationFragment fragment = this.fragment;
        if (fragment.isBackEnabled()) {
            fragment.navigateUp();
        } else {
            fragment.hideLoading();
        }
    }
}
