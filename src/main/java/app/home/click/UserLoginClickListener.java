/*
 * Records the click and then opens the user login deep link in the home fragment. The URI is taken
 * whole from a string resource, with no formatting arguments.
 */
package app.home.click;

import android.net.Uri;
import android.view.View;

import app.resources6.StringIds;
import com.valdevel.core.ValdevelApp;
import id.fendador.miterio.ui.home.CustomHomeFragment;
import tracking.ClickTracker;

public final class UserLoginClickListener implements View.OnClickListener {

    public final CustomHomeFragment fragment;

    public UserLoginClickListener(View view, CustomHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        CustomHomeFragment fragment = this.fragment;
        // The link is opened on every click, and this listener makes no check of dataLoaded or
        // login state. getString requires the fragment to be attached.
        fragment.navigateToUri(Uri.parse(fragment.getString(StringIds.feature_user_login)), true);
    }
}
