package ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ids.ViewIds;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;
import ui.ViewBindingContract;

/**
 * Binding for the login layout. The root is kept as rootView, and the three clickable rows are
 * LinearLayouts, not Buttons.
 */
public final class FragmentLoginLayoutBinding implements ViewBindingContract {
    /**
     * Arguments are positional. Passing two views of the same type in the wrong order compiles but
     * wires the wrong widgets.
     */
    public FragmentLoginLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, ImageView imageView, EditText editText, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextInputEditText textInputEditText, TextView textView5, TextView textView6) {
        this.rootView = linearLayout;
        this.gmailRegisterButton = linearLayout2;
        this.loginButton = linearLayout3;
        this.registerButton = linearLayout4;
        this.googleIcon = imageView;
        this.emailInput = editText;
        this.forgotPasswordText = textView;
        this.loginText = textView2;
        this.loginDescText = textView3;
        this.loginTitleText = textView4;
        this.passwordInput = textInputEditText;
        this.poweredByText = textView5;
        this.termsText = textView6;
    }

    /**
     * Every listed id must be present in the view's subtree. Lookups run in a fixed order and stop
     * at the first missing view.
     */
    public static FragmentLoginLayoutBinding bind(View view) {
        // i always holds the id of the most recent lookup, so the exception below names the view
        // that was missing.
        int i = ViewIds.btn_gmail_register;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = ViewIds.btn_login;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout2 != null) {
                i = ViewIds.btn_register;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout3 != null) {
                    // iv_email, iv_pass and iv_powered_by are required here even though none of
                    // them is stored in the binding.
                    i = ViewIds.iv_email;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        // Only the iv_google image is kept; it becomes googleIcon.
                        i = ViewIds.iv_google;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            i = ViewIds.iv_pass;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView3 != null) {
                                i = ViewIds.iv_powered_by;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView4 != null) {
                                    i = ViewIds.tv_email;
                                    EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                                    if (editText != null) {
                                        i = ViewIds.tv_forgot_password;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            i = ViewIds.tv_login;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView2 != null) {
                                                i = ViewIds.tv_login_desc;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView3 != null) {
                                                    i = ViewIds.tv_login_title;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView4 != null) {
                                                        i = ViewIds.tv_password;
                                                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                                                        if (textInputEditText != null) {
                                                            i = ViewIds.tv_powered_by;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView5 != null) {
                                                                i = ViewIds.tv_term_service;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView6 != null) {
                                                                    // The root must itself be a LinearLayout, otherwise
                                                                    // this cast throws ClassCastException. The argument
                                                                    // order has to match the constructor exactly.
                                                                    return new FragmentLoginLayoutBinding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3, imageView2, editText, textView, textView2, textView3, textView4, textInputEditText, textView5, textView6);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. The resource name of the missing id is
        // added to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public final LinearLayout gmailRegisterButton;
    public final EditText emailInput;
    public final TextView forgotPasswordText;
    public final ImageView googleIcon;
    public final LinearLayout loginButton;
    public final TextView loginDescText;
    public final TextView loginText;
    public final TextView loginTitleText;
    public final TextInputEditText passwordInput;
    public final TextView poweredByText;
    public final LinearLayout registerButton;
    public final LinearLayout rootView;
    public final TextView termsText;
}
