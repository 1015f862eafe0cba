/*
 * Function0 is Kotlin's no-argument function type, so Kotlin callers can pass a lambda as the
 * delete action. Its return value is ignored.
 */
package app.state;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valdevel.component_base_feature.BaseAppFragment;

import kotlin.jvm.functions.Function0;

/**
 * Delete button of the media preview dialog: closes the dialog, then runs the delete action. The
 * button is shown only in mode 1, so other modes do nothing.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseAppFragment fragment;
    public final AlertDialog dialog;
    public final Function0 deleteAction;

    public DeleteClickListener(int mode, BaseAppFragment fragment, AlertDialog dialog, Function0 deleteAction) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
        this.deleteAction = deleteAction;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 1 makes a click do nothing and leaves the dialog open.
        if (mode == 1) {
            dialog.dismiss();
            deleteAction.invoke();
        }
    }
}
