/*
 * Holds a button, three spinners and three text views handed to the public constructor; nothing
 * here looks them up or inflates a layout.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentGarrodorBinding implements ViewBinding {
    public final Button button;
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;
    public final Spinner thirdSpinner;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public FragmentGarrodorBinding(Button button, Spinner firstSpinner, Spinner secondSpinner, Spinner thirdSpinner, TextView firstText, TextView secondText, TextView thirdText) {
        this.button = button;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /** The layout's root (the build-generated binding's accessor). */
    @Override
    public View getRoot() {
        // The root is derived rather than stored: it is the button's current parent, so button
        // must sit directly under the root, and with no parent this returns null.
        return (View) button.getParent();
    }
}
