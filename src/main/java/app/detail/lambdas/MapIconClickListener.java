package app.detail.lambdas;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.detail.MapInformationFragment;

import tracking.ClickTracker;

/**
 * Click on the bottom sheet's close icon of the service information map: leaves the screen.
 */
public final class MapIconClickListener implements View.OnClickListener {

    public final MapInformationFragment fragment;

    public MapIconClickListener(View view, MapInformationFragment mapInformationFragment) {
        this.fragment = mapInformationFragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        this.fragment.navigateUp();
    }
}
