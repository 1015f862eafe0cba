/*
 * Holds a root LinearLayout, an inner content LinearLayout and title and subtitle TextViews. With
 * no bind method, the caller supplies every view, and getRoot returns the root passed first.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class InfoBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout content;
    public final TextView titleText;
    public final TextView subtitleText;

    public InfoBinding(LinearLayout root, LinearLayout content, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.content = content;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** The layout's root (the build-generated binding's accessor). */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
