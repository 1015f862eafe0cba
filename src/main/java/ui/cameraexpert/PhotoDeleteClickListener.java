package ui.cameraexpert;

import android.view.View;

import com.valdevel.component_base_feature.cameraExpert.CameraExpertFragment;
import com.valdevel.component_base_feature.cameraExpert.CameraExpertViewModel;
import com.valdevel.core.ValdevelApp;

import java.util.ArrayList;

import tracking.ClickTracker;

// Listener untuk tombol hapus foto pada item
final public class PhotoDeleteClickListener implements View.OnClickListener {
    /**
     * Position is the holder's adapter position, read by the adapter when the tap happens.
     */
    public final CameraExpertAdapter adapter;
    public final int position;

    public PhotoDeleteClickListener(View view, CameraExpertAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (view.getContext() != null) ClickTracker.track(view, ValdevelApp.Companion, view);

        CameraExpertFragment fragment = (CameraExpertFragment) adapter.fragment;
        CameraExpertViewModel viewModel = fragment.getViewModel();

        int pos = position;
        // -1 is the no-selection marker and is never removed.
        if (pos != -1) {
            ArrayList attachments = viewModel.getAttachmentList();
            // The bound check uses <, so a position equal to the size never reaches remove and
            // cannot throw IndexOutOfBoundsException.
            if (pos < attachments.size()) {
                // Selection is set to the deleted index around removal, then reset to -1.
                viewModel.selectedFilePosition.setValue(pos);
                ((ArrayList) viewModel.attachments.getValue()).remove(pos);
                viewModel.selectedFilePosition.setValue(-1);
            }
        }

        // The recycler view is rebuilt after every tap, even when nothing was removed.
        fragment.setupRecyclerView();
    }
}
