/*
 * Gives the registration screen typed access to its name, email, phone, password and confirmation
 * inputs and the register button. bind casts the root to ScrollView, and find resolves every child
 * during construction, throwing an exception with the resource name when one is absent.
 */
package com.valdevel.feature_user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import id.fendador.miterio.R;

/**
 * Binding for fragment_registration (email and device-account registration): name, email, phone,
 * password and its confirmation, and the register button.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
    public final ScrollView rootView;
    public final Button btnRegister;
    public final EditText etEmail;
    public final EditText etName;
    public final TextInputEditText etPassword;
    public final TextInputEditText etPasswordConfirmation;
    public final EditText etPhone;

    private FragmentRegistrationBinding(ScrollView rootView) {
        this.rootView = rootView;
        btnRegister = find(rootView, R.id.btn_register);
        // The inputs live under tv_ ids while the fields carry et names; the ids, not the field
        // names, are what must match the layout.
        etEmail = find(rootView, R.id.tv_email);
        etName = find(rootView, R.id.tv_full_name);
        // Both password fields are typed TextInputEditText, so a plain EditText at these ids
        // throws ClassCastException on this assignment.
        etPassword = find(rootView, R.id.tv_password);
        etPasswordConfirmation = find(rootView, R.id.tv_password_confirmation);
        etPhone = find(rootView, R.id.tv_phone_number);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View v = ViewBindings.findChildViewById(root, id);
        if (v == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) v;
    }

    public static FragmentRegistrationBinding bind(View view) {
        return new FragmentRegistrationBinding((ScrollView) view);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
