/*
 * Map fragment that lays a transparent touch-handling overlay over the map view built by
 * SupportMapFragment. The overlay is given this fragment and a context, so it is only added when
 * some context can be found.
 */
package com.valdevel.form_builder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import app.formbuilder.ui.FormElementRenderer;

import androidx.core.content.ContextCompat;

import app.formbuilder.ui.MapTouchFrameLayout;

public class CustomSupportMapFragment extends SupportMapFragment {

    public FormElementRenderer mapDelegate;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // The fragment's own context can be null, so the parent view's context and then the
        // activity serve as fallbacks.
        Context context = getContext();
        if (context == null) {
            context = viewGroup != null ? viewGroup.getContext() : getActivity();
        }
        if (context != null) {
            try {
                // Transparent overlay placed on top of the map view
                View fragmentContainer = new MapTouchFrameLayout(this,context);
                // The overlay is transparent so the map stays visible beneath it while it covers
                // the whole view.
                fragmentContainer.setBackgroundColor(ContextCompat.getColor(context,android.R.color.transparent));
                ((ViewGroup) view).addView(fragmentContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }catch (Exception e){

            }
        }

        // The map view is returned even when no overlay could be added.
        return view;
    }

}
