package app.state;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Kind is stored but onClick never reads it, so every instance behaves the same.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final AlertDialog.Builder dialog;

    public final int kind;

    public DialogDismissListener(AlertDialog.Builder dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Every kind closes the dialog the same way; kind only tells which screen set it up.
        this.dialog.create().dismiss();
    }
}
