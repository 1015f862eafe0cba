/*
 * Binds the public search layout. bind casts the root to LinearLayout, and the constructor
 * resolves each child by id, failing at bind time if any child is absent. rootLayout and rootView
 * are the same object.
 */
package com.valdevel.feature_smartgov_lite.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import id.fendador.miterio.R;

/**
 * Binding for fragment_content_public_search (the public ticket search of the installer's login
 * tab): the heading, the ticket number, the captcha with its refresh button, and search.
 */
public final class FragmentContentPublicSearchBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout rootLayout;
    public final LinearLayout searchLayout;
    public final EditText ticketNumberEdit;
    public final TextView captchaText;
    public final View refreshCaptchaButton;
    public final TextInputLayout captchaLayout;
    public final EditText captchaEdit;
    public final View searchButton;

    private FragmentContentPublicSearchBinding(LinearLayout rootView) {
        this.rootView = rootView;
        rootLayout = rootView;
        searchLayout = find(rootView, R.id.search_layout);
        ticketNumberEdit = find(rootView, R.id.ticket_number_edit);
        captchaText = find(rootView, R.id.captcha_text);
        refreshCaptchaButton = find(rootView, R.id.refresh_captcha_button);
        captchaLayout = find(rootView, R.id.captcha_layout);
        captchaEdit = find(rootView, R.id.captcha_edit);
        searchButton = find(rootView, R.id.search_button);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View v = ViewBindings.findChildViewById(root, id);
        if (v == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is unchecked, so a view of the wrong type surfaces as a ClassCastException at
        // the field assignment in the constructor.
        return (T) v;
    }

    public static FragmentContentPublicSearchBinding bind(View view) {
        // A root that is not a LinearLayout throws ClassCastException here, before any child
        // lookup.
        return new FragmentContentPublicSearchBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
