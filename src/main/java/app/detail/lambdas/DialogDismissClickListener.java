/*
 * Negative-button handler that calls dismiss on a dialog created from the stored builder.
 */
package app.detail.lambdas;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final AlertDialog.Builder dialogBuilder;

    public DialogDismissClickListener(AlertDialog.Builder builder, int mode) {
        this.mode = mode;
        this.dialogBuilder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Modes 0, 1 and any other value all run the same dismiss call.
        switch (this.mode) {
            case 0:
                this.dialogBuilder.create().dismiss();
                break;
            case 1:
                this.dialogBuilder.create().dismiss();
                break;
            default:
                this.dialogBuilder.create().dismiss();
                break;
        }
    }
}
