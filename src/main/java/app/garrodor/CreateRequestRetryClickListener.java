/*
 * Does the same as the reset listener. After tracking the tap it clears submitted, hides loading
 * and calls submitCreateTicket, so the ticket submission runs again from a cleared state.
 */
package app.garrodor;

import android.view.View;

import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;

public final class CreateRequestRetryClickListener implements View.OnClickListener {
    public final CreateMyRequestFragment fragment;

    public CreateRequestRetryClickListener(View view, CreateMyRequestFragment fragment) {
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
