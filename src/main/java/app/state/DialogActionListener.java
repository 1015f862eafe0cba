/*
 * Handles a dialog button click by one of four branches chosen by kind, which is fixed at
 * construction. The first constructor always sets kind 0 and stores an action together with the
 * dialog already on screen; the second stores a fragment, a string and a kind given by the caller.
 * onClick casts target and argument to the types its branch expects, so a kind that does not match
 * the stored objects fails with ClassCastException only when the button is pressed. Every branch
 * ends by dismissing a dialog created from the stored builder.
 */
package app.state;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.valdevel.component_base_feature.BaseAppFragment;
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment;
import com.valdevel.feature_garrodor.ui.group.GroupDetailFragment;
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaDetailFragment;

import kotlin.jvm.functions.Function0;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * An AlertDialog when kind is 0, otherwise the string that onClick hands to the fragment.
     */
    public final Object argument;

    /**
     * A Function0 when kind is 0, otherwise the fragment whose type kind selects.
     */
    public final Object target;

    public final AlertDialog.Builder dialog;

    public final int kind;

    /**
     * Always yields kind 0, so onClick takes its first branch.
     */
    public DialogActionListener(Function0 target, AlertDialog.Builder dialog, AlertDialog argument) {
        this.kind = 0;
        this.target = target;
        this.dialog = dialog;
        this.argument = argument;
    }

    /**
     * Kind 1 expects a DetailMyRequestFragment, kind 2 a GroupDetailFragment, and any other value
     * a PrivaRaDetailFragment.
     */
    public DialogActionListener(BaseAppFragment target, String argument, AlertDialog.Builder dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Kind 0 runs the action and closes the shown dialog; the other kinds hand the text to the screen.
        switch (this.kind) {
            case 0: {
                Function0 action = (Function0) this.target;
                AlertDialog shownDialog = (AlertDialog) this.argument;
                // The action runs before either dismissal.
                action.invoke();
                this.dialog.create().dismiss();
                shownDialog.dismiss();
                break;
            }
            case 1: {
                DetailMyRequestFragment detailFragment = (DetailMyRequestFragment) this.target;
                detailFragment.setAuthorizationHeader((String) this.argument);
                this.dialog.create().dismiss();
                break;
            }
            case 2: {
                GroupDetailFragment groupFragment = (GroupDetailFragment) this.target;
                groupFragment.setFilePathAndAuthorize((String) this.argument);
                this.dialog.create().dismiss();
                break;
            }
            // Reached by every kind other than 0, 1 and 2, negative values included.
            default: {
                PrivaRaDetailFragment privaRaFragment = (PrivaRaDetailFragment) this.target;
                privaRaFragment.prepareFileRequest((String) this.argument);
                this.dialog.create().dismiss();
                break;
            }
        }
    }
}
