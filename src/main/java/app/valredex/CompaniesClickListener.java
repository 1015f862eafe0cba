/*
 * Click handler that records the tap through ClickTracker, then asks the companies fragment to
 * reload its data.
 */
package app.valredex;

import android.view.View;

import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.valredex.CompaniesFragment;

public final class CompaniesClickListener implements View.OnClickListener {
    public final CompaniesFragment fragment;

    public CompaniesClickListener(View rootView, CompaniesFragment fragment) {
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
