/*
 * Records the click, hides the fragment's loading indicator and then resubmits its files, in that
 * order.
 */
package app.detail.lambdas;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment;

import tracking.ClickTracker;

public final class DetailRequestClickListener implements View.OnClickListener {

    public final DetailMyRequestFragment fragment;

    public DetailRequestClickListener(View view, DetailMyRequestFragment detailMyRequestFragment) {
        this.fragment = detailMyRequestFragment;
    }

    @Override
    public final void onClick(View view) {
        // Tracking only happens when the clicked view has a context; hiding the loading indicator
        // and resubmitting run either way.
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        DetailMyRequestFragment fragment = this.fragment;
        fragment.hideLoading();
        fragment.resubmitFiles();
    }
}
