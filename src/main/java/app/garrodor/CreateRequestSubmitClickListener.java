/*
 * Click handler that tracks the tap. It navigates up when the fragment has already submitted or is
 * flagged to navigate back; otherwise it only hides the loading state and stays on the screen.
 */
package app.garrodor;

import android.view.View;

import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;

public final class CreateRequestSubmitClickListener implements View.OnClickListener {
    public final CreateMyRequestFragment fragment;

    public CreateRequestSubmitClickListener(View view, CreateMyRequestFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) ClickTracker.track(view,ValdevelApp.Companion,view);
        if (fragment.submitted || fragment.navigateBack)
            fragment.navigateUp();
        else fragment.hideLoading();
    }
}
