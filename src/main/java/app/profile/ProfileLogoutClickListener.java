package app.profile;

import android.app.Dialog;
import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_user.ui.profile.ProfileFragment;

import app.detail.lambdas.DialogChoiceClickListener;
import app.detail.lambdas.DialogDismissClickListener;

import app.ids.StringResources;

import app.state.AlertDialogTheme;

import tracking.ClickTracker;

/**
 * Asks for confirmation before logging out; the yes button passes the fragment to the choice
 * listener.
 */
final public class ProfileLogoutClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileLogoutClickListener(View view, ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v.getContext() != null) ClickTracker.track(v, ValdevelApp.Companion, v);

        final ProfileFragment fragment = this.fragment;

        androidx.appcompat.app.k_2 dialog =
                new androidx.appcompat.app.k_2(
                        fragment.requireContext(),
                        AlertDialogTheme.FendadorAlertDialog
                );
        dialog.setTitle(fragment.getResources().getString(StringResources.alert));
        String message = fragment.getResources().getString(StringResources.logout_message);
        androidx.appcompat.app.g_2 params = dialog.a;
        params.f = message;
        // The dialog is made non-cancelable, so back does not dismiss it.
        params.m = false;
        dialog.b(
                fragment.getResources().getString(StringResources.yes),
                new DialogChoiceClickListener(dialog, fragment)
        );
        dialog.a(
                fragment.getResources().getString(StringResources.no),
                new DialogDismissClickListener(dialog, 1)
        );

        Dialog ad = dialog.create();
        // Outside touches are blocked too, so only the yes or no buttons close the dialog.
        ad.setCanceledOnTouchOutside(false);
        ad.show();
    }
}
