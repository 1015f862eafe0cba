/*
 * Click handler that records the tap with ClickTracker when the view has a context, then asks the
 * CreateMyRequestFragment it holds to run its back-press handling.
 */
package app.garrodor;

import android.view.View;

import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;

public final class CreateRequestActionClickListener implements View.OnClickListener {
    public final CreateMyRequestFragment fragment;

    public CreateRequestActionClickListener(View view, CreateMyRequestFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) ClickTracker.track(view,ValdevelApp.Companion,view);
        fragment.handleBackPressed();
    }
}
