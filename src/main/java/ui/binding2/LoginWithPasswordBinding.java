/*
 * Holds the views of a password login screen: three buttons, an icon, email and password inputs,
 * and title and footer texts.
 */
package ui.binding2;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import ui.ViewBindingContract;

public final class LoginWithPasswordBinding implements ViewBindingContract {
    /**
     * The three buttons map in order to signUpButton, googleButton and emailButton, followed by
     * the icon, the email input, the title, the password input and the footer. Swapping arguments
     * of the same type would compile but wire the wrong views.
     */
    public LoginWithPasswordBinding(Button button, Button button2, Button button3, ImageView imageView, EditText editText, TextView textView, TextInputEditText textInputEditText, TextView textView2) {
        this.signUpButton = button;
        this.googleButton = button2;
        this.emailButton = button3;
        this.iconImage = imageView;
        this.emailInput = editText;
        this.titleText = textView;
        this.passwordInput = textInputEditText;
        this.footerText = textView2;
    }

    public final Button emailButton;
    public final EditText emailInput;
    public final TextView footerText;
    public final Button googleButton;
    public final ImageView iconImage;
    public final TextInputEditText passwordInput;
    public final Button signUpButton;
    public final TextView titleText;
}
