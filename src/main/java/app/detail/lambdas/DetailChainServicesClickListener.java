/*
 * Opens the chain services screen for the fragment's ticket when the view is clicked, after
 * recording the click. The destination URI comes from a string resource formatted with the ticket
 * id; for example, ticket 42 fills its placeholder with 42.
 */
package app.detail.lambdas;

import android.net.Uri;
import android.view.View;

import app.resources3.StringResources;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment;

import tracking.ClickTracker;

public final class DetailChainServicesClickListener implements View.OnClickListener {

    public final DetailMyRequestFragment fragment;

    public DetailChainServicesClickListener(View view, DetailMyRequestFragment detailMyRequestFragment) {
        this.fragment = detailMyRequestFragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        DetailMyRequestFragment fragment = this.fragment;
        // No navigation happens while the fragment has no view, for example after its view was
        // destroyed.
        if (fragment.getView() != null) {
            fragment.navigateToUri(Uri.parse(fragment.getString(StringResources.feature_garrodor_chain_services, Integer.valueOf(fragment.ticketId))), true);
        }
    }
}
