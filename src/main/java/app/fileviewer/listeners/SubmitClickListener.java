/*
 * Makes the upload button either start a capture or show the file already chosen.
 */
package app.fileviewer.listeners;

import android.text.TextUtils;
import android.view.View;

import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.fileViewer.FileViewerFragment;

public final class SubmitClickListener implements View.OnClickListener {
    public final FileViewerFragment fragment;

    public SubmitClickListener(View rootView, FileViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        FileViewerFragment fragment = this.fragment;
        // TextUtils.isEmpty treats null and an empty string alike, so both launch the camera;
        // ClearRevisionClickListener sets resultPath back to null to return to this path.
        if (TextUtils.isEmpty(fragment.resultPath)) {
            fragment.launchCamera();
        } else {
            String resultPath = fragment.resultPath;
            // The same path fills both of the first two arguments, followed by 0, the two
            // UnitActionLambda constants and null.
            fragment.showMediaPreview(resultPath, resultPath, 0, UnitActionLambda.NO_OP_PRIMARY, UnitActionLambda.NO_OP_SECONDARY, null);
        }
    }
}
