/*
 * Tracks the tap, then navigates the fragment to the URI parsed from the
 * feature_user_change_password string, with true passed to navigateToUri. Navigation happens only
 * while the fragment still has a view.
 */
package app.profile;

import android.net.Uri;
import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_user.ui.profile.ProfileFragment;

import app.resources4.StringResources;

import tracking.ClickTracker;

final public class ProfileChangePasswordClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileChangePasswordClickListener(View view, ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v.getContext() != null) ClickTracker.track(v, ValdevelApp.Companion, v);

        final ProfileFragment fragment = this.fragment;
        // A fragment whose view is already destroyed is left alone; the click has still been
        // tracked above.
        if (fragment.getView() == null)
            return;

        Uri uri = Uri.parse(fragment.getString(StringResources.feature_user_change_password));
        fragment.navigateToUri(uri, true);
    }
}
