/*
 * Binding for a row made of a LinearLayout with a label text and a value text, where getRoot
 * returns that LinearLayout.
 */
package view.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RowViewBinding implements ViewBinding {
    public final LinearLayout layout;
    public final TextView labelText;
    public final TextView valueText;

    public RowViewBinding(LinearLayout layout, TextView labelText, TextView valueText) {
        super();
        this.layout = layout;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return layout;
    }
}
