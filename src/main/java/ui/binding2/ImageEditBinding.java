/*
 * Holds an action button, an image and a text field for an image-edit screen. Constructor
 * arguments map to actionButton, imageView and editText.
 */
package ui.binding2;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import ui.ViewBindingContract;

public final class ImageEditBinding implements ViewBindingContract {
    public ImageEditBinding(Button button, ImageView imageView, EditText editText) {
        this.actionButton = button;
        this.imageView = imageView;
        this.editText = editText;
    }

    public final Button actionButton;
    public final EditText editText;
    public final ImageView imageView;
}
