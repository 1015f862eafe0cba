/*
 * Holds the views of the Dukcapil service-request form as plain final fields. Unlike the other
 * bindings here, it neither inflates nor looks up views itself: bind hands the whole lookup to
 * DukcapilRequestBinderKt and returns that call's result.
 */
package id.fendador.miterio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.garrodor.ui2.DukcapilRequestBinderKt;

/**
 * Views of fragment_dukcapil_create_request_services (looked up by DukcapilRequestBinder): the
 * office and service spinners with their labels, the service's description, its closed-hours
 * notice, the operating-hours container and the request button.
 */
public final class FragmentDukcapilCreateRequestServicesBinding implements ViewBinding {
    public final Button btnRequest;
    public final LinearLayout rlDradaNex;
    public final Spinner spKecamatan;
    public final Spinner spService;
    public final TextView tvKecamatan;
    public final TextView tvService;
    public final TextView tvServiceClosed;
    public final TextView tvServiceDesc;

    public FragmentDukcapilCreateRequestServicesBinding(Button btnRequest, LinearLayout rlDradaNex, Spinner spKecamatan, Spinner spService,
                                                        TextView tvKecamatan, TextView tvService, TextView tvServiceClosed, TextView tvServiceDesc) {
        this.btnRequest = btnRequest;
        this.rlDradaNex = rlDradaNex;
        this.spKecamatan = spKecamatan;
        this.spService = spService;
        this.tvKecamatan = tvKecamatan;
        this.tvService = tvService;
        this.tvServiceClosed = tvServiceClosed;
        this.tvServiceDesc = tvServiceDesc;
    }

    /**
     * Returns exactly what DukcapilRequestBinderKt.bind returns for the given view; no lookup or
     * cast happens in this class.
     */
    public static FragmentDukcapilCreateRequestServicesBinding bind(View view) {
        return DukcapilRequestBinderKt.bind(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        // The root is not stored but read from whatever container currently holds btnRequest, so
        // the button must already be attached, and moving it to another container changes what
        // getRoot reports.
        return (View) btnRequest.getParent();
    }
}
