/*
 * Holds the request-service form's views as ViewBinder builds them from the root passed to bind.
 * It keeps no root field and derives the root from the request button instead.
 */
package com.valdevel.feature_smartgov_lite.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.garrodor.navigation.ViewBinder;

/**
 * Views of fragment_bogor_create_request_services (looked up by app.garrodor.navigation.ViewBinder):
 * the kecamatan, kelurahan and service spinners with their labels, and the request button.
 */
public final class FragmentBogorCreateRequestServicesBinding implements ViewBinding {
    public final Button btnRequest;
    public final Spinner spKecamatan;
    public final Spinner spKelurahan;
    public final Spinner spService;
    public final TextView tvKecamatan;
    public final TextView tvKelurahan;
    public final TextView tvService;

    public FragmentBogorCreateRequestServicesBinding(Button btnRequest, Spinner spKecamatan, Spinner spKelurahan, Spinner spService,
                                                     TextView tvKecamatan, TextView tvKelurahan, TextView tvService) {
        this.btnRequest = btnRequest;
        this.spKecamatan = spKecamatan;
        this.spKelurahan = spKelurahan;
        this.spService = spService;
        this.tvKecamatan = tvKecamatan;
        this.tvKelurahan = tvKelurahan;
        this.tvService = tvService;
    }

    public static FragmentBogorCreateRequestServicesBinding bind(View view) {
        // Construction is left entirely to ViewBinder; this class does no view lookup of its own.
        return ViewBinder.INSTANCE.invoke(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        // No root is stored, so the root is btnRequest's parent. This holds only while the button
        // sits directly under the layout root; moving the button into a nested group would make
        // getRoot return that group instead.
        return (View) btnRequest.getParent();
    }
}
