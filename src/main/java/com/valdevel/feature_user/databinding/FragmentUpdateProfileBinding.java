/*
 * Gives the profile edit screen typed access to its name and phone inputs and its save button.
 * bind casts the root to LinearLayout, and the constructor looks up each view through find, so a
 * missing view fails the bind with its resource name in the message.
 */
package com.valdevel.feature_user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.fendador.miterio.R;

/**
 * Binding for fragment_update_profile: full name and phone fields and the save button.
 */
public final class FragmentUpdateProfileBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final Button saveButton;

    private FragmentUpdateProfileBinding(LinearLayout rootView) {
        this.rootView = rootView;
        nameInput = find(rootView, R.id.name_input);
        phoneInput = find(rootView, R.id.phone_input);
        saveButton = find(rootView, R.id.save_button);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // The library call returns null when the id is not under the root or the root is not a
        // ViewGroup; the check below turns that null into an exception.
        View v = ViewBindings.findChildViewById(root, id);
        if (v == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) v;
    }

    public static FragmentUpdateProfileBinding bind(View view) {
        return new FragmentUpdateProfileBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
