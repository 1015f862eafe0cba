/*
 * Handles a click on the video call's hang-up control. It records the click through ClickTracker,
 * then has the VideoCallActivity hang up and close its screen.
 */
package app.vcall.listeners;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_vcall.ui.VideoCallActivity;

import tracking.ClickTracker;

public final class HangUpClickListener implements View.OnClickListener {
    public final VideoCallActivity activity;

    public HangUpClickListener(View view, VideoCallActivity videoCallActivity) {
        this.activity = videoCallActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Tracking runs only when the clicked view has a context. The hang-up below happens either
        // way.
        if (view.getContext() != null) {
            ClickTracker.trackClick(view, ValdevelApp.application, view);
        }
        VideoCallActivity videoCallActivity = this.activity;
        // The call is hung up first and the screen is closed second, on the same activity
        // reference.
        videoCallActivity.hangUp();
        videoCallActivity.closeScreen();
    }
}
