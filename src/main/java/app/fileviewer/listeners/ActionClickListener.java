/*
 * Handles taps on the file viewer's action button. It branches on the fragment's passId and the
 * spinner selection to check the input, then packs the outcome into a FileViewerResultDomainDao.
 * The dao is serialized with the app's shared Gson and stored as the previous screen's result
 * under FileViewerFragment.RESULT_KEY, and then the fragment navigates up. When the input is
 * invalid, the listener sets a mandatory-field error and keeps the screen open. A passId 3 viewer
 * who is not the owner gets a confirmation dialog instead, and DialogButtonListener case 0 handles
 * its yes button.
 */
package app.fileviewer.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.resources3.StringResources;
import app.state.AlertDialogTheme;
import app.state.DialogDismissListener;
import tracking.ClickTracker;

import co.id.valdevel.domain_garrodor.data.FileViewerResultDomainDao;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.fileViewer.FileViewerFragment;


public final class ActionClickListener implements View.OnClickListener {
    /**
     * This is read on every click, so passId, resultPath and the bindings reflect the fragment's
     * state at tap time, not at construction.
     */
    public final FileViewerFragment fragment;

    public ActionClickListener(View rootView, FileViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        // Tracking runs only when the view has a context, but the action logic below runs either
        // way.
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        FileViewerFragment fragment = this.fragment;
        int actionType = fragment.passId;
        // Only passId 2, 3 and 4 have handlers, and any other value reaches an early return, so
        // the tap does nothing.
        if (actionType != 2) {
            if (actionType == 3) {
                // A non-owner never submits a revision from here; the only way on is the
                // confirmation dialog, whose yes handler builds its own result.
                if (fragment.isNotOwner()) {
                    if (fragment.passId == 3) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext(), AlertDialogTheme.FendadorAlertDialog);
                        builder.setTitle(fragment.getResources().getString(StringResources.alert));
                        builder.setMessage(fragment.getString(StringResources.cancel_reject_question));
                        // Together with setCanceledOnTouchOutside(false) below, this blocks
                        // dismissal by the back key and by an outside tap, so the dialog closes
                        // only through one of its two buttons.
                        builder.setCancelable(false);
                        builder.setPositiveButton(fragment.getResources().getString(StringResources.yes), new DialogButtonListener(0, builder, fragment));
                        builder.setNegativeButton(fragment.getResources().getString(StringResources.cancel), new DialogDismissListener(builder, 4));
                        dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        return;
                    }
                    return;
                }
                // Clearing the error first removes a message left by an earlier failed tap, so a
                // valid retry leaves no stale error behind.
                fragment.getBinding().uploadLayout.attachText.setError(null);
                if (TextUtils.isEmpty(fragment.resultPath)) {
                    fragment.getBinding().uploadLayout.attachText.setError(fragment.getString(StringResources.mandatory));
                    return;
                }
                // The -1 arguments are placeholders. The setters then fill in the action type, the
                // attachment and the revision path, so the result's action type equals passId,
                // which is 3 here.
                FileViewerResultDomainDao dao = new FileViewerResultDomainDao(-1, null, null, null, -1);
                dao.setActionType(fragment.passId);
                dao.setAttachmentDomainDao(fragment.attachmentDao);
                dao.setRevisionPath(fragment.resultPath);
                ValdevelApp.Companion.getClass();
                fragment.setPreviousResult(ValdevelApp.gson.toJson(dao), FileViewerFragment.RESULT_KEY);
                fragment.navigateUp();
                return;
            }
            if (actionType != 4) {
                return;
            }
            // For passId 4, position 0 needs a note and sends it with a last constructor argument
            // of 1, position 1 sends no note with a last argument of 0, and any other position
            // does nothing.
            if (fragment.getBinding().resultSpinner.getSelectedItemPosition() == 0) {
                fragment.getBinding().noteInput.setError(null);
                if (TextUtils.isEmpty(fragment.getBinding().noteInput.getText())) {
                    fragment.getBinding().noteInput.setError(fragment.getString(StringResources.mandatory));
                    return;
                }
                FileViewerResultDomainDao dao2 = new FileViewerResultDomainDao(fragment.passId, fragment.attachmentDao, fragment.getBinding().noteInput.getText().toString(), null, 1);
                ValdevelApp.Companion.getClass();
                fragment.setPreviousResult(ValdevelApp.gson.toJson(dao2), FileViewerFragment.RESULT_KEY);
                fragment.navigateUp();
                return;
            }
            if (fragment.getBinding().resultSpinner.getSelectedItemPosition() == 1) {
                FileViewerResultDomainDao dao3 = new FileViewerResultDomainDao(fragment.passId, fragment.attachmentDao, null, null, 0);
                ValdevelApp.Companion.getClass();
                fragment.setPreviousResult(ValdevelApp.gson.toJson(dao3), FileViewerFragment.RESULT_KEY);
                fragment.navigateUp();
                return;
            }
            return;
        }
        // passId 2 reuses the same note rule at position 1, while position 2 requires an uploaded
        // revision; position 0 and any other position ignore the tap.
        if (fragment.getBinding().resultSpinner.getSelectedItemPosition() == 1) {
            fragment.getBinding().noteInput.setError(null);
            if (TextUtils.isEmpty(fragment.getBinding().noteInput.getText())) {
                fragment.getBinding().noteInput.setError(fragment.getString(StringResources.mandatory));
                return;
            }
            FileViewerResultDomainDao dao4 = new FileViewerResultDomainDao(fragment.passId, fragment.attachmentDao, fragment.getBinding().noteInput.getText().toString(), null, 1);
            ValdevelApp.Companion.getClass();
            fragment.setPreviousResult(ValdevelApp.gson.toJson(dao4), FileViewerFragment.RESULT_KEY);
            fragment.navigateUp();
            return;
        }
        if (fragment.getBinding().resultSpinner.getSelectedItemPosition() == 2) {
            fragment.getBinding().uploadLayout.attachText.setError(null);
            // For example, when resultPath is empty or null, the attach field shows the mandatory
            // error and no result is set; once a file has been picked, the same tap returns a
            // revision result.
            if (TextUtils.isEmpty(fragment.resultPath)) {
                fragment.getBinding().uploadLayout.attachText.setError(fragment.getString(StringResources.mandatory));
                return;
            }
            // a revision chosen from the spinner is always sent as action type 3
            FileViewerResultDomainDao dao5 = new FileViewerResultDomainDao(-1, null, null, null, -1);
            dao5.setActionType(3);
            dao5.setAttachmentDomainDao(fragment.attachmentDao);
            dao5.setRevisionPath(fragment.resultPath);
            ValdevelApp.Companion.getClass();
            fragment.setPreviousResult(ValdevelApp.gson.toJson(dao5), FileViewerFragment.RESULT_KEY);
            fragment.navigateUp();
        }
    }
}
