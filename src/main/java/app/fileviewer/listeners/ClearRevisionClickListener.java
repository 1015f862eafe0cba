/*
 * Discards the chosen revision file when tapped and redraws the revision area.
 */
package app.fileviewer.listeners;

import android.view.View;

import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.fileViewer.FileViewerFragment;

public final class ClearRevisionClickListener implements View.OnClickListener {
    public final FileViewerFragment fragment;

    public ClearRevisionClickListener(View rootView, FileViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        FileViewerFragment fragment = this.fragment;
        // resultPath is cleared before showRevisionUi runs, so that call sees no file. After this,
        // SubmitClickListener launches the camera and ActionClickListener reports the attachment
        // as mandatory.
        fragment.resultPath = null;
        fragment.showRevisionUi();
    }
}
