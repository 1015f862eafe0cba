/*
 * Click handler on the filter screen. It logs the click, gathers the chosen entry from each
 * spinner, sends them back as JSON and closes the screen. The kelurahan, RW and RT spinners count
 * only while their row layout is visible.
 */
package app.garrodor.ui;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.create.filter.FilterServicesFragment;

import java.util.ArrayList;

import app.resources3.StringResources;

import tracking.ClickTracker;

public final class ApplyFilterListener implements View.OnClickListener {
    public final FilterServicesFragment fragment;

    /**
     * The view argument is not kept.
     */
    public ApplyFilterListener(View view, FilterServicesFragment filterServicesFragment) {
        this.fragment = filterServicesFragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        ArrayList arrayList = new ArrayList();
        FilterServicesFragment filterServicesFragment = this.fragment;
        // Spinner position 0 maps to no entry, so position n reads index n - 1. For example,
        // position 3 adds item 2 of the list, and position 0 adds nothing.
        if (filterServicesFragment.getBinding().spOpd.getSelectedItemPosition() > 0) {
            arrayList.add(filterServicesFragment.getViewModel().getKelurahanList().get(filterServicesFragment.getBinding().spOpd.getSelectedItemPosition() - 1));
        }
        if (filterServicesFragment.getBinding().llKelurahan.getVisibility() == View.VISIBLE && filterServicesFragment.getBinding().spKelurahan.getSelectedItemPosition() > 0) {
            arrayList.add(filterServicesFragment.getViewModel().getRtList().get(filterServicesFragment.getBinding().spKelurahan.getSelectedItemPosition() - 1));
        }
        if (filterServicesFragment.getBinding().llRw.getVisibility() == View.VISIBLE && filterServicesFragment.getBinding().spRw.getSelectedItemPosition() > 0) {
            arrayList.add(filterServicesFragment.getViewModel().getRwList().get(filterServicesFragment.getBinding().spRw.getSelectedItemPosition() - 1));
        }
        if (filterServicesFragment.getBinding().llRt.getVisibility() == View.VISIBLE && filterServicesFragment.getBinding().spRt.getSelectedItemPosition() > 0) {
            arrayList.add(filterServicesFragment.getViewModel().getOpdList().get(filterServicesFragment.getBinding().spRt.getSelectedItemPosition() - 1));
        }
        // A result is set only when something was selected. navigateUp runs in every case, so an
        // empty selection closes the screen without a result.
        if (!arrayList.isEmpty()) {
            String string = filterServicesFragment.getString(StringResources.pass_data);
            // The list is serialised with the app's shared Gson and passed with the pass_data
            // string.
            filterServicesFragment.setPreviousResult(ValdevelApp.gson.toJson(arrayList), string);
        }
        filterServicesFragment.navigateUp();
    }
}
