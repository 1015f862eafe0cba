/*
 * Adjusts the file viewer's action button, note field and upload area whenever the result spinner
 * changes, with branch choosing between two spinner layouts. ActionClickListener reads the same
 * spinner positions, so the labels set here must stay in step with what that listener submits.
 */
package app.fileviewer.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.resources3.StringResources;

import com.valdevel.feature_garrodor.ui.fileViewer.FileViewerFragment;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * A value of 0 selects the two-entry layout, and any other value uses the default layout.
     */
    public final int branch;
    public final FileViewerFragment fragment;

    public ItemSelectedListener(FileViewerFragment fileViewerFragment, int branch) {
        this.branch = branch;
        this.fragment = fileViewerFragment;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        int branch = this.branch;
        FileViewerFragment fileViewerFragment = this.fragment;
        switch (branch) {
            case 0:
                // In branch 0, position 0 shows Reject with the note field and position 1 shows
                // Approve and hides it. Any other position leaves the views as they are, and this
                // branch never touches the upload container.
                if (i != 0) {
                    if (i == 1) {
                        fileViewerFragment.getBinding().actionButton.setVisibility(View.VISIBLE);
                        fileViewerFragment.getBinding().actionButton.setText(fileViewerFragment.getString(StringResources.approve));
                        fileViewerFragment.getBinding().noteLabel.setVisibility(View.GONE);
                        fileViewerFragment.getBinding().noteInput.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                fileViewerFragment.getBinding().actionButton.setVisibility(View.VISIBLE);
                fileViewerFragment.getBinding().actionButton.setText(fileViewerFragment.getString(StringResources.reject));
                fileViewerFragment.getBinding().noteLabel.setVisibility(View.VISIBLE);
                fileViewerFragment.getBinding().noteInput.setVisibility(View.VISIBLE);
                return;
            default:
                // In the default branch, position 0 hides the button, the note and the upload
                // area, and position 1 shows Reject with the note and hides the upload area. Every
                // other position, such as 2, shows Revision and hands the upload area to
                // showRevisionUi.
                if (i != 0) {
                    if (i == 1) {
                        fileViewerFragment.getBinding().actionButton.setVisibility(View.VISIBLE);
                        fileViewerFragment.getBinding().actionButton.setText(fileViewerFragment.getString(StringResources.reject));
                        fileViewerFragment.getBinding().noteLabel.setVisibility(View.VISIBLE);
                        fileViewerFragment.getBinding().noteInput.setVisibility(View.VISIBLE);
                        fileViewerFragment.getBinding().uploadLayout.containerLayout.setVisibility(View.GONE);
                        return;
                    }
                    // This is reached for position 2 and any higher index, since only 0 and 1 are
                    // tested.
                    fileViewerFragment.getBinding().actionButton.setVisibility(View.VISIBLE);
                    fileViewerFragment.getBinding().actionButton.setText(fileViewerFragment.getString(StringResources.revision));
                    fileViewerFragment.getBinding().noteLabel.setVisibility(View.GONE);
                    fileViewerFragment.getBinding().noteInput.setVisibility(View.GONE);
                    fileViewerFragment.showRevisionUi();
                    return;
                }
                fileViewerFragment.getBinding().actionButton.setVisibility(View.GONE);
                fileViewerFragment.getBinding().noteLabel.setVisibility(View.GONE);
                fileViewerFragment.getBinding().noteInput.setVisibility(View.GONE);
                fileViewerFragment.getBinding().uploadLayout.containerLayout.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Doing nothing keeps whatever state the last selection left.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
