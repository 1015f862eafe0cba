/*
 * Handles the refresh button. It records the click, then asks the fragment to load its services
 * again with the flag set to true.
 */
package app.garrodor.navigation;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment;

import tracking.ClickTracker;

public final class RefreshClickListener implements View.OnClickListener {
    public final CreateRequestServicesFragment fragment;

    public RefreshClickListener(View view, CreateRequestServicesFragment createRequestServicesFragment) {
        this.fragment = createRequestServicesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        // The click does no loading itself; all of it stays in the fragment.
        this.fragment.loadServices(true);
    }
}
