package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import bindings.ViewBinding;

/**
 * Holds two layouts and a title text. The two layouts share a type, so only argument order decides
 * which is which.
 */
public final class ItemPrivaraFilterBinding implements ViewBinding {
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final TextView titleText;

    public ItemPrivaraFilterBinding(LinearLayout firstLayout, LinearLayout secondLayout, TextView titleText) {
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleText = titleText;
    }
}
