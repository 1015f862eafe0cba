/*
 * Binds the registration form. bind looks up each required view id in a fixed order and builds the
 * binding only when all of them exist. If one is missing, it throws with that id's resource name.
 */
package ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ids.ViewIds;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;
import ui.ViewBindingContract;

public final class RegisterFragmentBinding implements ViewBindingContract {
    public RegisterFragmentBinding(Button button, EditText editText, EditText editText2, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, EditText editText3) {
        this.registerButton = button;
        this.emailInput = editText;
        this.fullNameInput = editText2;
        this.passwordInput = textInputEditText;
        this.passwordConfirmInput = textInputEditText2;
        this.phoneInput = editText3;
    }

    /**
     * Each lookup nests inside the previous success, so the first id that is missing decides the
     * error.
     */
    public static RegisterFragmentBinding bind(View view) {
        // i always holds the id of the latest lookup, so the failure message at the end names the
        // view that was not found.
        int i = ViewIds.btn_register;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = ViewIds.ll_password;
            // The password row is checked only for presence and is not kept in the binding.
            if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                i = ViewIds.tv_email;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                if (editText != null) {
                    i = ViewIds.tv_email_title;
                    // The email title is also checked only for presence and not stored.
                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                        i = ViewIds.tv_full_name;
                        EditText editText2 = (EditText) ViewBindings.findChildViewById(view, i);
                        if (editText2 != null) {
                            i = ViewIds.tv_password;
                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                            if (textInputEditText != null) {
                                i = ViewIds.tv_password_confirmation;
                                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                                if (textInputEditText2 != null) {
                                    i = ViewIds.tv_phone_number;
                                    EditText editText3 = (EditText) ViewBindings.findChildViewById(view, i);
                                    if (editText3 != null) {
                                        // The root view must be a ScrollView.
                                        ScrollView rootView = (ScrollView) view;
                                        return new RegisterFragmentBinding(button, editText, editText2, textInputEditText, textInputEditText2, editText3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is reached only after a lookup fails, and reports the id last stored in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public final EditText emailInput;
    public final EditText fullNameInput;
    public final TextInputEditText passwordConfirmInput;
    public final TextInputEditText passwordInput;
    public final EditText phoneInput;
    public final Button registerButton;
}
