/*
 * Click handler that records the tap through ClickTracker, then asks the fragment to reload its
 * job fairs.
 */
package app.valredex;

import android.view.View;

import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.valredex.ValreDexFragment;

public final class ValreDexClickListener implements View.OnClickListener {
    public final ValreDexFragment fragment;

    public ValreDexClickListener(View rootView, ValreDexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Tracking is skipped when the view has no context, but the reload below runs either way.
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        this.fragment.loadJobFairs(true);
    }
}
