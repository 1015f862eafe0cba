/*
 * Wraps an inflated fragment_change_password view and looks up its two password fields and submit
 * button once, in the constructor. bind casts the view to LinearLayout, so the layout's root must
 * be one. Every lookup goes through find, so a missing view fails at bind time rather than on
 * first use.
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
 * Binding for fragment_change_password: new password, its confirmation and the submit button.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText confirmPasswordField;
    public final EditText newPasswordField;
    public final Button submitButton;

    private FragmentChangePasswordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        confirmPasswordField = find(rootView, R.id.confirm_password_field);
        newPasswordField = find(rootView, R.id.new_password_field);
        submitButton = find(rootView, R.id.submit_button);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View v = ViewBindings.findChildViewById(root, id);
        if (v == null) {
            // The message turns the id back into its resource name, so the crash names the missing
            // view.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) v;
    }

    public static FragmentChangePasswordBinding bind(View view) {
        return new FragmentChangePasswordBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
