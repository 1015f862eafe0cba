/*
 * Handles a click on the camera toggle. It records the click and then sends a toggle-camera
 * command to the call page in the activity's WebView, by evaluating a JavaScript string through
 * the activity's binding.
 */
package app.vcall.listeners;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_vcall.ui.VideoCallActivity;

import tracking.ClickTracker;
import videocall.VideoCallBinding;

public final class ToggleCameraClickListener implements View.OnClickListener {
    public final VideoCallActivity activity;

    public ToggleCameraClickListener(View view, VideoCallActivity videoCallActivity) {
        this.activity = videoCallActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A view without a context skips only the tracking; the command is still sent.
        if (view.getContext() != null) {
            ClickTracker.trackClick(view, ValdevelApp.application, view);
        }
        VideoCallActivity videoCallActivity = this.activity;
        VideoCallBinding videoCallBinding = videoCallActivity.binding;
        if (videoCallBinding == null) {
            videoCallBinding = null;
        }
        // Runs api.executeCommand('toggleCamera') in the loaded page. The null callback means no
        // result of the script is delivered back.
        videoCallBinding.webView.evaluateJavascript("api.executeCommand('toggleCamera')", null);
    }
}
