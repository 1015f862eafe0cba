/*
 * Records the click and then opens the create-request services deep link in the home fragment. The
 * URI is a string resource template filled with the localized service label.
 */
package app.home.click;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.resources6.StringIds;
import com.valdevel.core.ValdevelApp;
import id.fendador.miterio.ui.home.CustomHomeFragment;
import tracking.ClickTracker;

public final class CreateServicesClickListener implements View.OnClickListener {

    public final CustomHomeFragment fragment;

    public CreateServicesClickListener(View view, CustomHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A view without a context is not tracked, but the navigation below still runs
        // unconditionally.
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        // The application context is used for both string lookups, so they work whether or not the
        // fragment is attached.
        Context context = ValdevelApp.application;
        this.fragment.navigateToUri(Uri.parse(context.getString(StringIds.feature_garrodor_create_request_services, context.getString(StringIds.service))), true);
    }
}
