/*
 * Tracks the tap, then parses the feature_tax_utils_faq string as a URI and calls navigateToUri on
 * the fragment with it and true. This is skipped when the fragment has no view.
 */
package app.profile;

import android.net.Uri;
import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_user.ui.profile.ProfileFragment;

import app.resources4.StringResources;

import tracking.ClickTracker;

final public class ProfileFaqClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileFaqClickListener(View view, ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v.getContext() != null) ClickTracker.track(v, ValdevelApp.Companion, v);

        final ProfileFragment fragment = this.fragment;
        // Without a view, navigation is skipped so no destroyed fragment is asked to navigate.
        if (fragment.getView() == null)
            return;

        Uri uri = Uri.parse(fragment.getString(StringResources.feature_tax_utils_faq));
        fragment.navigateToUri(uri, true);
    }
}
