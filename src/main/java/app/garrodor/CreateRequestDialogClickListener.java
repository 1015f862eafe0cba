/*
 * Dialog button handler whose behaviour is chosen by the mode given at construction. Mode 0
 * dismisses a dialog built from the stored builder and goes to the home screen. Any other mode
 * dismisses it in the same way and then submits the fragment's current draft.
 */
package app.garrodor;

import android.content.DialogInterface;

import app.externaldata.SubmitFlagRequest;

import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;

public final class CreateRequestDialogClickListener implements DialogInterface.OnClickListener {
    public final CreateMyRequestFragment fragment;

    public final androidx.appcompat.app.AlertDialog.Builder dialog;
    public final int mode;

    public CreateRequestDialogClickListener(androidx.appcompat.app.AlertDialog.Builder dialog, CreateMyRequestFragment fragment, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(DialogInterface di, int which) {
        switch (mode) {
            
            
            case 0: {
                dialog.create()
                        .dismiss();
                fragment.navigateToHome();
                break;
            }
            
            default: {
                dialog.create()
                        .dismiss();
                // The state handler created with mode 7 is attached to the save result before the
                // submit request for the fragment's draftId is launched on the same view model.
                fragment.getCreateRequestViewModel()
                        .getSaveResult()
                        .observe(fragment, new CreateMyRequestStateHandler(fragment, 7));
                CreateMyRequestViewModel viewModel = fragment.getCreateRequestViewModel();
                long draftId = fragment.draftId;
                viewModel.launchSafe(new SubmitFlagRequest(draftId, viewModel));
                break;
            }
        }
    }
}
