/*
 * Handles a tap on a camera tile. On the empty tile at position 0, it clears the selection and
 * opens the camera, unless the attachment list has reached its limit. On any other tile, it stores
 * that position as selected and opens a media preview of its path with two PhotoPickCallback
 * handlers.
 */
package ui.cameraexpert;

import android.view.View;

import com.valdevel.component_base_feature.cameraExpert.CameraExpertFragment;
import com.valdevel.core.ValdevelApp;

import java.util.ArrayList;

import app.ids.StringResources;

import tracking.ClickTracker;

final public class PhotoItemClickListener implements View.OnClickListener {
    final public int position;
    final public String itemPath;
    final public CameraExpertAdapter adapter;

    public PhotoItemClickListener(View view, int position, String itemPath, CameraExpertAdapter adapter) {
        this.position = position;
        this.itemPath = itemPath;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (v.getContext() != null) ClickTracker.track(v, ValdevelApp.Companion, v);

        // The adapter creates the listener when the tap happens, with the holder's current
        // position and path.
        final CameraExpertFragment fragment = (CameraExpertFragment) adapter.fragment;

        if (position == 0 && itemPath.equals("")) {
            // -1 is the no-selection value, which PhotoDeleteClickListener also writes after a
            // removal.
            fragment.getViewModel().selectedFilePosition.setValue(-1);
            if (fragment.getViewModel().attachmentsState.getValue() == null) {
                fragment.launchCamera();
            } else {
                // The camera opens while the list holds fewer than 11 entries: with 10 it opens,
                // and with 11 camera_max_item is shown. A null list value counts as room left.
                if (((ArrayList) fragment.getViewModel().attachmentsState.getValue()).size() < 11) {
                    fragment.launchCamera();
                } else {
                    fragment.showMessage(fragment.getString(StringResources.camera_max_item));
                }
            }
        } else {
            // The selection is stored before the preview opens, so it already holds this position
            // while the preview is shown.
            fragment.getViewModel().selectedFilePosition.setValue(position);
            fragment.showMediaPreview(
                    itemPath,
                    itemPath,
                    1,
                    new PhotoPickCallback(fragment, 0),
                    new PhotoPickCallback(fragment, 1),
                    null
            );
        }
    }
}
