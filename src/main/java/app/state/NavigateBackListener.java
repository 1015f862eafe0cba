/*
 * Click listener that records the click when the clicked view has a context, then asks the stored
 * fragment to navigate up.
 */
package app.state;

import android.view.View;

import com.valdevel.component_base_feature.BaseAppFragment;
import com.valdevel.core.ValdevelApp;

import tracking.ClickTracker;

public final class NavigateBackListener implements View.OnClickListener {
    public final BaseAppFragment fragment;

    public NavigateBackListener(View view, BaseAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Navigation still happens when tracking is skipped.
        if (view.getContext() != null) {
            ClickTracker.trackClick(view, ValdevelApp.application, view);
        }
        fragment.navigateUp();
    }
}
