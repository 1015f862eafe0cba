package app.groupform;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.group.GroupFormFragment;

import tracking.ClickTracker;

/**
 * Tracks the click and leaves the group form without saving anything.
 */
public final class GroupFormSaveClickListener implements View.OnClickListener {
    public final GroupFormFragment fragment;

    public GroupFormSaveClickListener(View view, GroupFormFragment groupFormFragment) {
        this.fragment = groupFormFragment;
    }

    @Override
    public final void onClick(View view) {
        // Tracking needs a context; without one the click still navigates up.
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        GroupFormActions groupFormActions = GroupFormFragment.Companion;
        this.fragment.navigateUp();
    }
}
