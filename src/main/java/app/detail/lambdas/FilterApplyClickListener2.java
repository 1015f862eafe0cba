/*
 * Applies the filter. It serialises the fragment's filter list to JSON with Gson, stores it as the
 * result for the previous destination and then navigates up.
 */
package app.detail.lambdas;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.detail.PrivaRaInformationFilterFragment;

import tracking.ClickTracker;

public final class FilterApplyClickListener2 implements View.OnClickListener {

    public final PrivaRaInformationFilterFragment fragment;

    public FilterApplyClickListener2(View view, PrivaRaInformationFilterFragment privaRaInformationFilterFragment) {
        this.fragment = privaRaInformationFilterFragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        String json = ValdevelApp.gson.toJson(this.fragment.getFilterList());
        PrivaRaInformationFilterFragment privaRaInformationFilterFragment = this.fragment;
        // The result is set before navigateUp, so it is in place when the previous screen resumes;
        // the key string must match the one that screen reads.
        privaRaInformationFilterFragment.setPreviousResult(json, "SUMBER_DATA_INFORMATION_FILTER_RESULT");
        privaRaInformationFilterFragment.navigateUp();
    }
}
