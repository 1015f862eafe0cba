/*
 * Holds references to an input form's views, all supplied through the public constructor with no
 * lookup or inflation of its own. The views are a button, two TextInputEditText fields, a
 * TextInputLayout, an image and two labels under a LinearLayout root.
 */
package ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class InputFormBinding implements ViewBinding {
    public final Button button;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputLayout inputLayout;
    public final ImageView image;
    public final TextView firstText;
    public final TextView secondText;
    public final LinearLayout rootLayout;

    /**
     * rootLayout comes first among the arguments though it is declared last among the fields. The
     * two TextInputEditText and two TextView parameters share types, so their order alone decides
     * which field each lands in.
     */
    public InputFormBinding(LinearLayout rootLayout, Button button, TextInputEditText firstInput, TextInputEditText secondInput, TextInputLayout inputLayout, ImageView image, TextView firstText, TextView secondText) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.inputLayout = inputLayout;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /** The layout's root (the build-generated binding's accessor). */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
