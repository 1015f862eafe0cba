/*
 * Click listener for the group detail screen that records the click with ClickTracker when the
 * view has a context, then asks the fragment to load the ticket category and submit.
 */
package app.groupform;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.group.GroupDetailFragment;

import tracking.ClickTracker;

public final class GroupDetailRefreshClickListener implements View.OnClickListener {
    public final GroupDetailFragment fragment;

    /**
     * The view argument is not kept; only the fragment is stored.
     */
    public GroupDetailRefreshClickListener(View view, GroupDetailFragment groupDetailFragment) {
        this.fragment = groupDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        GroupDetailFragment.Companion groupDetailActions = GroupDetailFragment.Companion;
        this.fragment.loadTicketCategoryAndSubmit();
    }
}
