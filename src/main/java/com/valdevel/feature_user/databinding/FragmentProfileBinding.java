/*
 * Gives the profile screen typed access to the user's initial, name, email and phone texts and to
 * the rows for profile update, password change, requests, forms, FAQ, terms and logout. bind casts
 * the root to LinearLayout. The constructor resolves all twelve children through find, which
 * throws a NullPointerException naming the missing id, so no field is null once construction
 * succeeds.
 */
package com.valdevel.feature_user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.fendador.miterio.R;

/**
 * Binding for fragment_profile: the user's initial, name, email and phone, and one row per link.
 */
public final class FragmentProfileBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout changePasswordButton;
    public final View changePasswordDivider;
    public final LinearLayout faqButton;
    public final LinearLayout formButton;
    public final LinearLayout logoutButton;
    public final LinearLayout myRequestButton;
    public final LinearLayout termsButton;
    public final TextView tvEmail;
    public final TextView tvFullName;
    public final TextView tvInitial;
    public final TextView tvPhoneNumber;
    public final LinearLayout updateProfileButton;

    private FragmentProfileBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Lookups run in this order, so when several ids are absent the exception names the first
        // one here, starting with change_password_button.
        changePasswordButton = find(rootView, R.id.change_password_button);
        changePasswordDivider = find(rootView, R.id.change_password_divider);
        faqButton = find(rootView, R.id.faq_button);
        formButton = find(rootView, R.id.form_button);
        logoutButton = find(rootView, R.id.logout_button);
        myRequestButton = find(rootView, R.id.my_request_button);
        termsButton = find(rootView, R.id.terms_button);
        tvEmail = find(rootView, R.id.tv_email);
        tvFullName = find(rootView, R.id.tv_full_name);
        tvInitial = find(rootView, R.id.tv_initial);
        tvPhoneNumber = find(rootView, R.id.tv_phone_number);
        updateProfileButton = find(rootView, R.id.update_profile_button);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View v = ViewBindings.findChildViewById(root, id);
        if (v == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast to T is unchecked here. A view of the wrong class fails with ClassCastException
        // at its field assignment in the constructor, not on this line.
        return (T) v;
    }

    public static FragmentProfileBinding bind(View view) {
        return new FragmentProfileBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
