package app.garrodor;

import android.view.View;

import app.resources3.StringResources;
import app.toast.ToastHelper;
import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;

import ui.binding.TaskDetailBinding;

/**
 * Toggles the detail section; while the form has no fields it shows a retrieving-data toast
 * instead.
 */
public final class ToggleListClickListener implements View.OnClickListener {
    public final CreateMyRequestFragment fragment;

    public ToggleListClickListener(View view, CreateMyRequestFragment fragment) {
        this.fragment = fragment;
    }


    public final void onClick(View view) {
        if (view.getContext() != null) ClickTracker.track(view,ValdevelApp.Companion,view);
        CreateMyRequestFragment this_ = fragment;
        TaskDetailBinding taskDetailBinding = this_.binding;
        if ((taskDetailBinding == null ? null : taskDetailBinding).formBuilder.getChildCount() == 0) {
            ToastHelper.makeText(this_.requireContext(), 0, this_.getString(StringResources.retrieve_data)).show();
        } else if (this_.getBinding().getRoot().getVisibility() == 8) {
            TaskDetailBinding taskDetailBinding2 = this_.binding;
            (taskDetailBinding2 != null ? taskDetailBinding2 : null).tvHistory.setVisibility(8);
            this_.getCreateBinding().headerArrow.setScaleY(-1.0f);
            this_.getBinding().getRoot().setVisibility(0);
        } else {
            this_.getCreateBinding().headerArrow.setScaleY(1.0f);
            this_.getBinding().getRoot().setVisibility(8);
        }
    }
}
