/*
 * Tracks the tap, then navigates the fragment to the URI parsed from the feature_user_update
 * string with navigateToUri(uri, true). Nothing is navigated when the fragment's view is null.
 */
package app.profile;

import android.net.Uri;
import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_user.ui.profile.ProfileFragment;

import app.resources4.StringResources;

import tracking.ClickTracker;

final public class ProfileUpdateClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileUpdateClickListener(View view, ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v.getContext() != null) ClickTracker.track(v, ValdevelApp.Companion, v);

        final ProfileFragment fragment = this.fragment;
        // The view check keeps a tap on a detached fragment from starting navigation.
        if (fragment.getView() == null)
            return;

        Uri uri = Uri.parse(fragment.getString(StringResources.feature_user_update));
        fragment.navigateToUri(uri, true);
    }
}
