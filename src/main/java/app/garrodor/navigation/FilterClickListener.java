/*
 * Records the click for tracking, then parses the URI. While the fragment still has a view, it
 * hands the URI to the fragment's own navigateToUri with the flag set to true.
 */
package app.garrodor.navigation;

import android.net.Uri;
import android.view.View;

import com.valdevel.component_base_feature.BaseFragment;
import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment;

import app.resources3.StringResources;

import app.state.NavigationHelper;

import tracking.ClickTracker;

/**
 * Opens the service filter screen through the URI held in the feature_garrodor_filter_service string
 * resource.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final CreateRequestServicesFragment fragment;

    public FilterClickListener(View view, CreateRequestServicesFragment createRequestServicesFragment) {
        this.fragment = createRequestServicesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        CreateRequestServicesFragment createRequestServicesFragment = this.fragment;
        View view2 = createRequestServicesFragment.getView();
        // getView is null before the fragment's view is created or after it is destroyed.
        // Returning here stops navigation from a fragment with no view on screen.
        if (view2 == null) {
            return;
        }
        // Uri.parse does not check the string, so a badly formed resource value only fails later,
        // when navigation tries to resolve it.
        Uri uri = Uri.parse(createRequestServicesFragment.getString(StringResources.feature_garrodor_filter_service));
        NavigationHelper navigationHelper = NavigationHelper.INSTANCE;
        createRequestServicesFragment.navigateToUri(uri, true);
    }
}
