/*
 * A positive-button handler shared by confirmation dialogs on five screens. The action value picks
 * the case, which casts the stored builder and owner to that screen's types, dismisses a dialog
 * created from the builder and runs the screen's follow-up step. The file viewer and group form
 * cases return a serialized result to the previous screen and navigate up. The two
 * local-government cases open a web form, and the default case ends a video call.
 */
package app.fileviewer.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog.Builder;
import androidx.fragment.app.Fragment;


import co.id.valdevel.domain_garrodor.data.FileViewerResultDomainDao;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.GroupResultDomainDao;
import com.valdevel.feature_garrodor.ui.fileViewer.FileViewerFragment;
import com.valdevel.feature_garrodor.ui.group.GroupFormFragment;
import com.valdevel.feature_utils.ui.localGovt.LocalGovFragment;
import com.valdevel.feature_utils.ui.localGovt.SelectMainLocalGovFragment;
import com.valdevel.feature_vcall.ui.VideoCallActivity;


public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * 0 means the file viewer, 1 the group form, 2 and 3 the local-government screens, and any
     * other value the video call activity; the dialog and owner passed in must match, or the cast
     * throws ClassCastException.
     */
    public final int action;
    public final Object dialog;
    public final Object fragment;

    public DialogButtonListener(int action, Object dialog, Object fragment) {
        this.action = action;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // action selects the screen whose confirmation dialog was answered
        switch (this.action) {
            case 0:
                Builder builder = (Builder) this.dialog;
                FileViewerFragment fileViewerFragment = (FileViewerFragment) this.fragment;
                // The result's first argument is fixed at 4 and its last at 3, with no note or
                // path, whatever passId opened the dialog.
                builder.create().dismiss();
                FileViewerResultDomainDao dao = new FileViewerResultDomainDao(4, fileViewerFragment.attachmentDao, null, null, 3);
                fileViewerFragment.setPreviousResult(ValdevelApp.gson.toJson(dao), FileViewerFragment.RESULT_KEY);
                fileViewerFragment.navigateUp();
                return;
            case 1:
                Builder builder2 = (Builder) this.dialog;
                GroupFormFragment groupFormFragment = (GroupFormFragment) this.fragment;
                builder2.create().dismiss();
                GroupResultDomainDao dao2 = new GroupResultDomainDao(groupFormFragment.getPassData(), groupFormFragment.getViewerDao(), true);
                // Group results use their own key, GROUP_DETAIL_RESULT, rather than
                // FileViewerFragment.RESULT_KEY.
                groupFormFragment.setPreviousResult(ValdevelApp.gson.toJson(dao2), "GROUP_DETAIL_RESULT");
                groupFormFragment.navigateUp();
                return;
            case 2:
                // Only case 2 uses the framework AlertDialog.Builder; the other cases expect the
                // AppCompat builder, so passing the wrong kind fails the cast.
                AlertDialog.Builder builder3 = (AlertDialog.Builder) this.dialog;
                Fragment requireActivity = (LocalGovFragment) this.fragment;
                builder3.create().dismiss();
                requireActivity.getClass();
                // An ACTION_VIEW intent on a web address leaves opening it to whatever app on the
                // device handles such links.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://forms.example/local-government"));
                requireActivity.startActivity(intent);
                return;
            case 3:
                Builder builder4 = (Builder) this.dialog;
                Fragment requireActivity2 = (SelectMainLocalGovFragment) this.fragment;
                builder4.create().dismiss();
                requireActivity2.getClass();
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://forms.example/local-government"));
                requireActivity2.startActivity(intent2);
                return;
            default:
                Builder builder5 = (Builder) this.dialog;
                VideoCallActivity videoCallActivity = (VideoCallActivity) this.fragment;
                builder5.create().dismiss();
                videoCallActivity.leaveCall();
                return;
        }
    }
}
