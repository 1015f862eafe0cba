/*
 * Click handler that records the tap through ClickTracker, then asks the company detail fragment
 * to reload its data.
 */
package app.valredex;

import android.view.View;

import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.valredex.CompanyDetailFragment;

public final class CompanyDetailClickListener implements View.OnClickListener {
    public final CompanyDetailFragment fragment;

    public CompanyDetailClickListener(View rootView, CompanyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Tracking is skipped when the view has no context, but the reload below runs either way.
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        this.fragment.loadData(true);
    }
}
