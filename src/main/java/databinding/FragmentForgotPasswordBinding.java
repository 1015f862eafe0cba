/*
 * Wraps an inflated fragment_forgot_password view and looks up the email field, option view and
 * submit button once, in the constructor. bind casts the view to LinearLayout, so the layout's
 * root must be one. Each lookup goes through find, so a missing view throws at bind time.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.fendador.miterio.R;

/**
 * Binding for fragment_forgot_password: the email field, the account-picker option and submit.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText emailField;
    public final View optionButton;
    public final Button submitButton;

    private FragmentForgotPasswordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        emailField = find(rootView, R.id.email_field);
        // optionButton is kept as a plain View, so find's generic cast accepts any view type under
        // that id.
        optionButton = find(rootView, R.id.option_button);
        submitButton = find(rootView, R.id.submit_button);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View v = ViewBindings.findChildViewById(root, id);
        if (v == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) v;
    }

    public static FragmentForgotPasswordBinding bind(View view) {
        return new FragmentForgotPasswordBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
