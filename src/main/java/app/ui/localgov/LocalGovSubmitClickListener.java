/*
 * Click handler that records the click, then asks the fragment's view model to reload local
 * governments, passing the current search query and selection mode.
 */
package app.ui.localgov;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_utils.ui.localGovt.LocalGovFragment;
import com.valdevel.feature_utils.ui.localGovt.LocalGovViewModel;


import tracking.ClickTracker;
import app.localgov.LoadLocalGovsBlock;

public final class LocalGovSubmitClickListener implements View.OnClickListener {
    public final LocalGovFragment fragment;

    public LocalGovSubmitClickListener(View view, LocalGovFragment localGovFragment) {
        this.fragment = localGovFragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        if(view.getContext() != null) {
            ClickTracker.trackClick(view, ValdevelApp.Companion, view);
        }

        LocalGovFragment fragment = this.fragment;
        LocalGovViewModel localGovViewModel = fragment.getViewModel();
        String query = fragment.getSearchQuery();
        boolean selectionMode = fragment.isSingleApp();
        localGovViewModel.getClass();
        // Query and mode are read at click time, so each click uses the fragment's current values;
        // true and both values go into LoadLocalGovsBlock, which runs through launchSafe.
        localGovViewModel.launchSafe(new LoadLocalGovsBlock(localGovViewModel, true, query, selectionMode));
    }
}
