/*
 * Gives the password login screen typed access to its fields, terms text and five action views.
 * bind casts the root to ScrollView, and the constructor resolves each child through find. find
 * fails at once with the missing id's resource name instead of leaving a field null.
 */
package com.valdevel.feature_user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.fendador.miterio.R;

/**
 * Binding for fragment_login_with_password: email and password fields, the terms text and the
 * five action views (login, account picker, forgot password, register, Google register).
 */
public final class FragmentLoginWithPasswordBinding implements ViewBinding {
    public final ScrollView rootView;
    public final EditText email;
    public final EditText password;
    public final TextView termsText;
    /**
     * The action views are typed as plain View, so only View calls such as click listeners and
     * visibility work on them without a cast.
     */
    public final View firstButton;
    public final View secondButton;
    public final View thirdButton;
    public final View fourthButton;
    public final View fifthButton;

    private FragmentLoginWithPasswordBinding(ScrollView rootView) {
        this.rootView = rootView;
        email = find(rootView, R.id.email);
        password = find(rootView, R.id.password);
        termsText = find(rootView, R.id.terms_text);
        firstButton = find(rootView, R.id.first_button);
        secondButton = find(rootView, R.id.second_button);
        thirdButton = find(rootView, R.id.third_button);
        fourthButton = find(rootView, R.id.fourth_button);
        fifthButton = find(rootView, R.id.fifth_button);
    }

    /**
     * T is inferred from each field's type. The unchecked cast is only enforced where the
     * constructor assigns the result, so a view of the wrong class throws ClassCastException on
     * that line.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View v = ViewBindings.findChildViewById(root, id);
        if (v == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) v;
    }

    public static FragmentLoginWithPasswordBinding bind(View view) {
        return new FragmentLoginWithPasswordBinding((ScrollView) view);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
