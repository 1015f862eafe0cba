/*
 * Close-icon click that records the click through ClickTracker when the view has a context, then
 * navigates the fragment up.
 */
package app.detail.lambdas;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.component_base_feature.BaseFragment;

import tracking.ClickTracker;

/**
 * Click on the bottom sheet's close icon of the information list (and, as MapIconClickListener, of
 * the service information map): leaves the screen.
 */
public final class ListIconClickListener implements View.OnClickListener {

    public final BaseFragment fragment;

    public ListIconClickListener(View view, BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Navigation does not depend on tracking: navigateUp runs whether or not the click was
        // tracked.
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        this.fragment.navigateUp();
    }
}
