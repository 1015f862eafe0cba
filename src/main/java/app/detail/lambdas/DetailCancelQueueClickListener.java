/*
 * Asks the user in a themed dialog to confirm cancelling the queue, after recording the click with
 * the tracker. A yes answer goes to DialogChoiceClickListener mode 0, which reloads the fragment's
 * ticket detail; a no answer goes to DialogDismissClickListener.
 */
package app.detail.lambdas;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.state.AlertDialogTheme;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment;

import app.resources3.StringResources;

import tracking.ClickTracker;

public final class DetailCancelQueueClickListener implements View.OnClickListener {

    public final DetailMyRequestFragment fragment;

    public DetailCancelQueueClickListener(View view, DetailMyRequestFragment detailMyRequestFragment) {
        this.fragment = detailMyRequestFragment;
    }

    @Override
    public final void onClick(View view) {
        // Tracking runs only when the clicked view has a context; the dialog is built either way.
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        DetailMyRequestFragment fragment = this.fragment;
        // requireContext throws if the fragment is not attached, so the click must arrive while it
        // is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext(), AlertDialogTheme.FendadorAlertDialog);
        String string = fragment.getString(StringResources.cancel_queue_question);
        builder.setMessage(string);
        builder.setCancelable(true);
        builder.setPositiveButton(fragment.getString(StringResources.yes), new DialogChoiceClickListener(fragment, builder, 0));
        builder.setNegativeButton(fragment.getString(StringResources.no), new DialogDismissClickListener(builder, 0));
        AlertDialog create = builder.create();
        // Back still cancels the dialog because of setCancelable(true) above, but touches outside
        // it do not.
        create.setCanceledOnTouchOutside(false);
        create.show();
    }
}
