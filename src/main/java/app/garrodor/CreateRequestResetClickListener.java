/*
 * Click handler that tracks the tap, clears the fragment's submitted flag, hides the loading state
 * and calls submitCreateTicket again. Because submitted is cleared first, the ticket submission
 * starts from an unsubmitted state.
 */
package app.garrodor;

import android.view.View;

import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;

public final class CreateRequestResetClickListener implements View.OnClickListener {
    public final CreateMyRequestFragment fragment;

    public CreateRequestResetClickListener(View view, CreateMyRequestFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) ClickTracker.track(view,ValdevelApp.Companion,view);
        fragment.submitted = false;
        fragment.hideLoading();
        fragment.submitCreateTicket();
    }
}
