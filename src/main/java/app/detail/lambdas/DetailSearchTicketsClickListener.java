/*
 * Clears stored ticket search preferences and leaves the detail screen when the view is clicked.
 */
package app.detail.lambdas;

import android.view.View;

import app.config2.PrefsUtil;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment;

import tracking.ClickTracker;

public final class DetailSearchTicketsClickListener implements View.OnClickListener {

    public final DetailMyRequestFragment fragment;

    public DetailSearchTicketsClickListener(View view, DetailMyRequestFragment detailMyRequestFragment) {
        this.fragment = detailMyRequestFragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        // Every preference whose key contains "tickets/search" is removed before going back, so
        // those entries are already gone when the back action runs.
        PrefsUtil.removePreferencesContaining("tickets/search");
        this.fragment.handleBackPressed();
    }
}
