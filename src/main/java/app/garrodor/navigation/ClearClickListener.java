/*
 * Handles the clear button. It records the click, then empties the fragment's OPD list and calls
 * updateList so the screen shows the now-empty list.
 */
package app.garrodor.navigation;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment;

import tracking.ClickTracker;

public final class ClearClickListener implements View.OnClickListener {
    public final CreateRequestServicesFragment fragment;

    public ClearClickListener(View view, CreateRequestServicesFragment createRequestServicesFragment) {
        this.fragment = createRequestServicesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        CreateRequestServicesFragment createRequestServicesFragment = this.fragment;
        // The list must be cleared before updateList, or the refresh would still show the old
        // entries.
        createRequestServicesFragment.getOpdList().clear();
        createRequestServicesFragment.updateList();
    }
}
