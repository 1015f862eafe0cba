package app.state;

import androidx.appcompat.app.AlertDialog;

import com.valdevel.feature_garrodor.ui.group.GroupDetailFragment;
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaDetailFragment;

/**
 * The group-detail and data-source-detail branches of DialogActionListener.onClick, moved out
 * while those screens are not built (they reach their members); join them back when they are.
 */
final class DialogActionOtherScreens {
    static void onClick(DialogActionListener listener) {
        Object target = listener.target;
        Object argument = listener.argument;
        AlertDialog.Builder dialog = listener.dialog;
        switch (listener.kind) {
            case 2: {
                GroupDetailFragment groupFragment = (GroupDetailFragment) target;
                groupFragment.onDialogAction((String) argument);
                dialog.create().dismiss();
                break;
            }
            // Every kind other than 0, 1 and 2 lands here, including negative values.
            default: {
                PrivaRaDetailFragment privaRaFragment = (PrivaRaDetailFragment) target;
                privaRaFragment.onDialogAction((String) argument);
                dialog.create().dismiss();
                break;
            }
        }
    }
}
