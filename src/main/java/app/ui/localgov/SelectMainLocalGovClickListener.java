/*
 * Click handler for SelectMainLocalGovFragment that records the click when the view has a context,
 * then calls loadLocalGovs(true) on the fragment.
 */
package app.ui.localgov;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_utils.ui.localGovt.SelectMainLocalGovFragment;

import tracking.ClickTracker;

public final class SelectMainLocalGovClickListener implements View.OnClickListener {
    public final SelectMainLocalGovFragment fragment;

    public SelectMainLocalGovClickListener(View view, SelectMainLocalGovFragment selectMainLocalGovFragment) {
        this.fragment = selectMainLocalGovFragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        if(view.getContext() != null) {
            ClickTracker.trackClick(view, ValdevelApp.Companion, view);
        }

        // The reload runs even when tracking was skipped.
        this.fragment.loadLocalGovs(true);
    }
}
