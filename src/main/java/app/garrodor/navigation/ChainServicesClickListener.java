package app.garrodor.navigation;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.create.services.ChainServicesFragment;

import tracking.ClickTracker;

/**
 * Back action for the chain services screen: navigates up when the ticket failed to load, otherwise only
 * hides the loading state.
 */
public final class ChainServicesClickListener implements View.OnClickListener {
    public final ChainServicesFragment fragment;

    public ChainServicesClickListener(View view, ChainServicesFragment chainServicesFragment) {
        this.fragment = chainServicesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        if (this.fragment.isFailed()) {
            this.fragment.navigateUp();
        } else {
            this.fragment.hideLoading();
        }
    }
}
