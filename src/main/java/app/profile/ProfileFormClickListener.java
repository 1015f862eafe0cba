/*
 * Tracks the tap and opens a fixed web address with an ACTION_VIEW intent started from the
 * fragment. Unlike the other profile listeners, it does not check first whether the fragment has a
 * view.
 */
package app.profile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_user.ui.profile.ProfileFragment;

import tracking.ClickTracker;

final public class ProfileFormClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileFormClickListener(View view, ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v.getContext() != null) ClickTracker.track(v, ValdevelApp.Companion, v);

        // The system picks the activity that handles the URL, such as a browser.
        Intent intentView = new Intent(Intent.ACTION_VIEW);
        intentView.setData(Uri.parse("https://forms.example/feedback"));
        fragment.startActivity(intentView);
    }
}
