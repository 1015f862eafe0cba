/*
 * Binding for a summary layout with two LinearLayouts and title and count texts. getRoot returns
 * topLayout, so bottomLayout is reachable only through its field.
 */
package view.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SummaryViewBinding implements ViewBinding {
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final TextView titleText;
    public final TextView countText;

    public SummaryViewBinding(
            LinearLayout topLayout,
            LinearLayout bottomLayout,
            TextView titleText,
            TextView countText) {
        super();
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.countText = countText;
    }

    @Override
    public LinearLayout getRoot() {
        return topLayout;
    }
}
