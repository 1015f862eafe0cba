/*
 * Tracks the tap and, when the fragment still has a view, navigates it to the URI in the
 * feature_tax_utils_term_and_condition string, passing true to navigateToUri.
 */
package app.profile;

import android.net.Uri;
import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_user.ui.profile.ProfileFragment;

import app.resources4.StringResources;

import tracking.ClickTracker;

final public class ProfileTermsClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileTermsClickListener(View view, ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v.getContext() != null) ClickTracker.track(v, ValdevelApp.Companion, v);

        final ProfileFragment fragment = this.fragment;
        // Returning here keeps navigation from running on a fragment whose view is gone.
        if (fragment.getView() == null)
            return;

        Uri uri = Uri.parse(fragment.getString(StringResources.feature_tax_utils_term_and_condition));
        fragment.navigateToUri(uri, true);
    }
}
