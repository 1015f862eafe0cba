/*
 * Binds the login form's child views by id. Every field is resolved eagerly when bind is called,
 * and a missing id fails at once rather than on first use. The static find helper is shared with
 * FragmentLoginOnlyBinding, which uses it both for its own views and to locate this form inside
 * its layout.
 */
package ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import id.fendador.miterio.R;

/**
 * Binding for the shared login form (layout fragment_login_layout): the form fields, the login,
 * register and Google rows, the terms text and the copyright line.
 */
public final class FragmentLoginLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView actionText;
    public final LinearLayout buttonLayout;
    public final LinearLayout containerLayout;
    public final TextView containerLabel;
    public final TextView copyrightText;
    public final EditText emailInput;
    public final ImageView iconView;
    public final TextView loadingView;
    public final TextInputEditText passwordInput;
    public final LinearLayout primaryView;
    public final LinearLayout secondaryView;
    public final LinearLayout socialLayout;
    public final TextView termsText;

    /**
     * Each field is resolved in turn, so the first missing id stops construction with a
     * NullPointerException.
     */
    private FragmentLoginLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
        actionText = find(rootView, R.id.action_text);
        buttonLayout = find(rootView, R.id.button_layout);
        containerLayout = find(rootView, R.id.container_layout);
        containerLabel = find(rootView, R.id.container_label);
        copyrightText = find(rootView, R.id.copyright_text);
        emailInput = find(rootView, R.id.email_input);
        iconView = find(rootView, R.id.icon_view);
        loadingView = find(rootView, R.id.loading_view);
        passwordInput = find(rootView, R.id.password_input);
        primaryView = find(rootView, R.id.primary_view);
        secondaryView = find(rootView, R.id.secondary_view);
        socialLayout = find(rootView, R.id.social_layout);
        termsText = find(rootView, R.id.terms_text);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View v = ViewBindings.findChildViewById(root, id);
        if (v == null) {
            // The message names the missing id through getResourceName, so the layout entry can be
            // traced.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) v;
    }

    /**
     * The view passed in must be the LinearLayout root of the form, or the cast throws
     * ClassCastException.
     */
    public static FragmentLoginLayoutBinding bind(View view) {
        return new FragmentLoginLayoutBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
