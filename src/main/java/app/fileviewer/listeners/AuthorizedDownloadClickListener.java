/*
 * Starts a download of the fragment's file, with an authorization value attached, when the button
 * is tapped.
 */
package app.fileviewer.listeners;

import android.view.View;

import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.fileViewer.FileViewerFragment;

public final class AuthorizedDownloadClickListener implements View.OnClickListener {
    public final FileViewerFragment fragment;

    public AuthorizedDownloadClickListener(View rootView, FileViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        FileViewerFragment fragment = this.fragment;
        String filePath = fragment.filePath;
        // filePath fills both of the first two arguments, and the literal name Authorization is
        // paired with the fragment's authHeader; ShareTemplateClickListener passes null in both of
        // these places.
        fragment.setDownloadRequest(filePath, filePath, "Authorization", fragment.authHeader);
    }
}
