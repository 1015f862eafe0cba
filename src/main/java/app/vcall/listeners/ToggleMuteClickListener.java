/*
 * Handles a click on the mute toggle. It records the click through ClickTracker, then leaves the
 * muting to VideoCallActivity.toggleMute.
 */
package app.vcall.listeners;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_vcall.ui.VideoCallActivity;

import tracking.ClickTracker;

public final class ToggleMuteClickListener implements View.OnClickListener {
    public final VideoCallActivity activity;

    public ToggleMuteClickListener(View view, VideoCallActivity videoCallActivity) {
        this.activity = videoCallActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Tracking is skipped for a view without a context, but toggleMute still runs.
        if (view.getContext() != null) {
            ClickTracker.trackClick(view, ValdevelApp.application, view);
        }
        this.activity.toggleMute();
    }
}
