/*
 * Handles a click on the request detail screen. After tracking, it leaves the screen if the
 * fragment has recorded a load error, and otherwise only hides the loading state.
 */
package app.detail.lambdas;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment;

import tracking.ClickTracker;

public final class MyRequestClickListener implements View.OnClickListener {
    public final DetailMyRequestFragment fragment;

    public MyRequestClickListener(View v, DetailMyRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getContext() != null) {
            ClickTracker.track(v, ValdevelApp.Companion, v);
        }
        if (fragment.hasLoadError) {
            fragment.navigateUp();
        } else {
            fragment.hideLoading();
        }
    }
}
