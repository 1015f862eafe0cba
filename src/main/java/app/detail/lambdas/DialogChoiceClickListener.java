/*
 * Handles the positive button of confirmation dialogs for three screens, chosen by mode. Mode 0
 * reloads the request detail fragment's ticket. Mode 1 hands the click to
 * ProfileLogoutConfirmListener for the profile screen. Any other mode validates and submits the
 * blog update. Each mode also calls dismiss on a dialog created from the stored builder.
 */
package app.detail.lambdas;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.valdevel.component_base_feature.BaseAppFragment;
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment;
import com.valdevel.feature_user.ui.profile.ProfileFragment;
import com.valdevel.feature_user.ui.profile.ProfileViewModel;
import com.valdevel.feature_utils.ui.blog.create.UpdateBlogFragment;

import app.profile.ProfileLaunchLambda;
import app.profile.ProfileStateBinder;
import app.profile.ProfileStateHandler;

public final class DialogChoiceClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final AlertDialog.Builder dialogBuilder;
    public final BaseAppFragment fragment;

    /**
     * Profile variant: the mode is always 1.
     */
    public DialogChoiceClickListener(AlertDialog.Builder builder, ProfileFragment profileFragment) {
        this.mode = 1;
        this.dialogBuilder = builder;
        this.fragment = profileFragment;
    }

    /**
     * The fragment's runtime type must match the mode: DetailMyRequestFragment for 0 and
     * UpdateBlogFragment for any value other than 0 or 1. Otherwise the cast in onClick throws
     * ClassCastException.
     */
    public DialogChoiceClickListener(BaseAppFragment baseAppFragment, AlertDialog.Builder builder, int mode) {
        this.mode = mode;
        this.fragment = baseAppFragment;
        this.dialogBuilder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        AlertDialog.Builder builder = this.dialogBuilder;
        BaseAppFragment baseAppFragment = this.fragment;
        switch (i2) {
            case 0:
                ((DetailMyRequestFragment) baseAppFragment).loadTicketDetail();
                builder.create().dismiss();
                break;
            case 1:
                builder.create().dismiss();
                ProfileFragment profileFragment = (ProfileFragment) baseAppFragment;
                // The same dialog and button index are passed on, so the logout listener receives
                // this click as its own.
                new app.profile.ProfileLogoutConfirmListener(builder, profileFragment).onClick(dialogInterface, i);
                break;
            default:
                UpdateBlogFragment.Companion.validateAndSubmit((UpdateBlogFragment) baseAppFragment);
                builder.create().dismiss();
                break;
        }
    }
}
