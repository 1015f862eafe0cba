package app.detail.lambdas;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.detail.ListInformationFragment;

import tracking.ClickTracker;

/**
 * Click on the bottom sheet's close icon of the information list: leaves the screen.
 */
public final class ListIconClickListener implements View.OnClickListener {

    public final ListInformationFragment fragment;

    public ListIconClickListener(View view, ListInformationFragment listInformationFragment) {
        this.fragment = listInformationFragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        this.fragment.navigateUp();
    }
}
