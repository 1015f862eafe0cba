/*
 * Binds the barcode scanner layout: the constructor takes the RelativeLayout root and finds the
 * four child views by id once. Both inflate methods inflate without attaching and end in bind,
 * which only casts the view.
 */
package com.valdevel.component_barcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import id.fendador.miterio.R;

/** View binding for layout barcode_scanner_activity. */
public final class BarcodeScannerActivityBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final DecoratedBarcodeView barcodeScanner;
    public final RelativeLayout rlBarcodeBack;
    public final RelativeLayout rlScanner;
    public final TextView tvBarcodeSubtitle;
    public final TextView tvBarcodeTitle;

    private BarcodeScannerActivityBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        // rlScanner is the root object itself, not a separate child.
        this.rlScanner = rootView;
        this.barcodeScanner = rootView.findViewById(R.id.barcode_scanner);
        this.rlBarcodeBack = rootView.findViewById(R.id.rl_barcode_back);
        this.tvBarcodeSubtitle = rootView.findViewById(R.id.tv_barcode_subtitle);
        this.tvBarcodeTitle = rootView.findViewById(R.id.tv_barcode_title);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static BarcodeScannerActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BarcodeScannerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the layout's own size parameters be resolved
        // against it before the optional addView.
        View root = inflater.inflate(R.layout.barcode_scanner_activity, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static BarcodeScannerActivityBinding bind(View view) {
        // A view that is not a RelativeLayout makes this cast throw ClassCastException.
        return new BarcodeScannerActivityBinding((RelativeLayout) view);
    }
}
