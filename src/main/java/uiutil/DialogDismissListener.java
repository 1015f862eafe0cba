/*
 * Click listener that dismisses the AlertDialog it was created with, whatever view was clicked.
 */
package uiutil;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Close icon of a custom dialog: dismisses the dialog. The kind tells which screen set it up and
 * does not change the behaviour.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public DialogDismissListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // A second tap after the dialog has closed has no further effect, because Dialog.dismiss
        // returns early when the dialog is not showing.
        dialog.dismiss();
    }
}
