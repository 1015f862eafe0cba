/*
 * Tracks the tap and, while the fragment still has a view, navigates it to the URI parsed from the
 * feature_garrodor_my_request string, passing true to navigateToUri.
 */
package app.profile;

import android.net.Uri;
import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_user.ui.profile.ProfileFragment;

import app.resources4.StringResources;

import tracking.ClickTracker;

final public class ProfileMyRequestClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileMyRequestClickListener(View view, ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v.getContext() != null) ClickTracker.track(v, ValdevelApp.Companion, v);

        final ProfileFragment fragment = this.fragment;
        // A null view means the fragment is not showing, so the tap does nothing beyond tracking.
        if (fragment.getView() == null)
            return;

        Uri uri = Uri.parse(fragment.getString(StringResources.feature_garrodor_my_request));
        fragment.navigateToUri(uri, true);
    }
}
