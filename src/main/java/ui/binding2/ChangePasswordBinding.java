/*
 * Holds a button and two text inputs for a password-change form. Constructor arguments map in
 * order to button, emailInput and passwordInput.
 */
package ui.binding2;

import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;

import ui.ViewBindingContract;

public final class ChangePasswordBinding implements ViewBindingContract {
    public ChangePasswordBinding(Button button, TextInputEditText textInputEditText, TextInputEditText textInputEditText2) {
        this.button = button;
        this.emailInput = textInputEditText;
        this.passwordInput = textInputEditText2;
    }

    public final Button button;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
}
