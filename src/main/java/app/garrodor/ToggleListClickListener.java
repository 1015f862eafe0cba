/*
 * Click handler for a collapsible detail section. It tracks the tap and shows a retrieve-data
 * toast when the form builder container has no children. Otherwise it toggles the detail binding's
 * root between visible and gone and flips the header arrow to match.
 */
package app.garrodor;

import android.view.View;

import app.resources3.StringResources;
import app.toast.ToastHelper;
import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;

import ui.binding.TaskDetailBinding;

public final class ToggleListClickListener implements View.OnClickListener {
    public final CreateMyRequestFragment fragment;

    public ToggleListClickListener(View view, CreateMyRequestFragment fragment) {
        this.fragment = fragment;
    }


    public final void onClick(View view) {
        if (view.getContext() != null) ClickTracker.track(view,ValdevelApp.Companion,view);
        TaskDetailBinding taskDetailBinding = fragment.binding;
        // With zero child views there is nothing to show, so only the toast appears and the
        // section is not toggled.
        if ((taskDetailBinding == null ? null : taskDetailBinding).formBuilder.getChildCount() == 0) {
            ToastHelper.makeText(fragment.requireContext(), 0, fragment.getString(StringResources.retrieve_data)).show();
        } else if (fragment.getBinding().getRoot().getVisibility() == View.GONE) {
            TaskDetailBinding taskDetailBinding2 = fragment.binding;
            (taskDetailBinding2 != null ? taskDetailBinding2 : null).tvHistory.setVisibility(View.GONE);
            // A scaleY of -1 mirrors the arrow vertically while the section is open, and 1
            // restores it when the section closes. Opening the section also hides tvHistory.
            fragment.getCreateBinding().headerArrow.setScaleY(-1.0f);
            fragment.getBinding().getRoot().setVisibility(View.VISIBLE);
        } else {
            fragment.getCreateBinding().headerArrow.setScaleY(1.0f);
            fragment.getBinding().getRoot().setVisibility(View.GONE);
        }
    }
}
