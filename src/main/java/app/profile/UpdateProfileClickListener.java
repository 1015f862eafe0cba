/*
 * Tracks the tap and asks UpdateProfileFragment to submit the profile. Tracking is skipped when
 * the view has no context, but submitProfile runs on every tap.
 */
package app.profile;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_user.ui.profile.UpdateProfileFragment;

import tracking.ClickTracker;

final public class UpdateProfileClickListener implements View.OnClickListener {
    public final UpdateProfileFragment fragment;

    public UpdateProfileClickListener(View view, UpdateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v.getContext() != null) ClickTracker.track(v, ValdevelApp.Companion, v);

        fragment.submitProfile();
    }
}
