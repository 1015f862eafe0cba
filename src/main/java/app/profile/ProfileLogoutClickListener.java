/*
 * Tracks the tap, then shows a confirmation dialog built with the FendadorAlertDialog theme, with
 * its title and message taken from string resources. The positive button hands the builder and
 * fragment to ProfileLogoutConfirmListener. The negative button goes to DialogDismissListener.
 */
package app.profile;

import android.app.Dialog;
import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_user.ui.profile.ProfileFragment;

import app.state.DialogDismissListener;

import app.resources4.StringResources;

import app.state.AlertDialogTheme;

import tracking.ClickTracker;

final public class ProfileLogoutClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileLogoutClickListener(View view, ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v.getContext() != null) ClickTracker.track(v, ValdevelApp.Companion, v);

        final ProfileFragment fragment = this.fragment;

        androidx.appcompat.app.AlertDialog.Builder dialog =
                new androidx.appcompat.app.AlertDialog.Builder(
                        fragment.requireContext(),
                        AlertDialogTheme.FendadorAlertDialog
                );
        dialog.setTitle(fragment.getResources().getString(StringResources.alert));
        String message = fragment.getResources().getString(StringResources.logout_message);
        dialog.setMessage(message);
        // Together with setCanceledOnTouchOutside(false) below, back presses and outside touches
        // do not close the dialog, so it closes through its buttons.
        dialog.setCancelable(false);
        dialog.setPositiveButton(
                fragment.getResources().getString(StringResources.yes),
                new ProfileLogoutConfirmListener(dialog, fragment)
        );
        dialog.setNegativeButton(
                fragment.getResources().getString(StringResources.no),
                new DialogDismissListener(dialog, 1)
        );

        // create() returns the Dialog so outside-touch cancelling can be turned off on it before
        // show().
        Dialog ad = dialog.create();
        ad.setCanceledOnTouchOutside(false);
        ad.show();
    }
}
