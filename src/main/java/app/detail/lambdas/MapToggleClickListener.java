/*
 * Handles the map screen's back control. It records the click, then navigates up when back is
 * enabled or otherwise only hides the loading indicator.
 */
package app.detail.lambdas;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.detail.PrivaRaMapInformationFragment;

import tracking.ClickTracker;

public final class MapToggleClickListener implements View.OnClickListener {

    public final PrivaRaMapInformationFragment fragment;

    public MapToggleClickListener(View view, PrivaRaMapInformationFragment privaRaMapInformationFragment) {
        this.fragment = privaRaMapInformationFragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        PrivaRaMapInformationFragment fragment = this.fragment;
        // isBackEnabled is checked on every click, so while back is disabled this control never
        // leaves the screen.
        if (fragment.isBackEnabled()) {
            fragment.navigateUp();
        } else {
            fragment.hideLoading();
        }
    }
}
