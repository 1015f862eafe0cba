/*
 * Holds the views of a forgot-password form. Constructor arguments map in order to submitButton,
 * emailInput and passwordInput.
 */
package ui.binding2;

import android.widget.Button;
import android.widget.EditText;

import ui.ViewBindingContract;

public final class ForgotPasswordBinding implements ViewBindingContract {
    public ForgotPasswordBinding(Button button, EditText editText, EditText editText2) {
        this.submitButton = button;
        this.emailInput = editText;
        this.passwordInput = editText2;
    }

    public final EditText emailInput;
    public final EditText passwordInput;
    public final Button submitButton;
}
