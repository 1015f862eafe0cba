/*
 * Binds the service filter panel. bind looks up the apply button, the OPD spinner, and the
 * kelurahan, RW and RT spinners with their row layouts by id. It passes them with the root to the
 * constructor. The root is stored as given, with no cast.
 */
package com.valdevel.feature_smartgov_lite.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;

/**
 * Views of fragment_filter_services: the OPD spinner, the three spinners below it, each in its row,
 * and the apply button.
 */
public final class FragmentFilterServicesBinding implements ViewBinding {
    public final View root;
    public final Button btnFilter;
    public final Spinner spOpd;
    public final Spinner spKelurahan;
    public final LinearLayout llKelurahan;
    public final Spinner spRw;
    public final LinearLayout llRw;
    public final Spinner spRt;
    public final LinearLayout llRt;

    private FragmentFilterServicesBinding(View root, Button btnFilter, Spinner spOpd, Spinner spKelurahan, LinearLayout llKelurahan,
                                          Spinner spRw, LinearLayout llRw, Spinner spRt, LinearLayout llRt) {
        this.root = root;
        this.btnFilter = btnFilter;
        this.spOpd = spOpd;
        this.spKelurahan = spKelurahan;
        this.llKelurahan = llKelurahan;
        this.spRw = spRw;
        this.llRw = llRw;
        this.spRt = spRt;
        this.llRt = llRt;
    }

    public static FragmentFilterServicesBinding bind(View view) {
        // findChildViewById searches below the root, not the root itself. It returns null for a
        // missing id or for a root that is not a ViewGroup. Nothing here checks the results, so
        // such a field stays null instead of bind throwing.
        return new FragmentFilterServicesBinding(view,
                ViewBindings.findChildViewById(view, ResourceIds.btn_search),
                ViewBindings.findChildViewById(view, ResourceIds.sp_opd),
                ViewBindings.findChildViewById(view, ResourceIds.sp_kelurahan),
                ViewBindings.findChildViewById(view, ResourceIds.ll_kelurahan),
                ViewBindings.findChildViewById(view, ResourceIds.sp_rw),
                ViewBindings.findChildViewById(view, ResourceIds.ll_rw),
                ViewBindings.findChildViewById(view, ResourceIds.sp_rt),
                ViewBindings.findChildViewById(view, ResourceIds.ll_rt));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
