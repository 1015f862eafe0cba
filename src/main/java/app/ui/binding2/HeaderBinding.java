/*
 * Holds a header's two side layouts and its title view exactly as passed in, with no lookup or
 * null checks of its own. The constructor takes leftLayout before rightLayout, the reverse of the
 * field order, so callers must follow the parameter list.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import ui.ViewBindingContract;

public final class HeaderBinding implements ViewBindingContract {
    public final LinearLayout rightLayout;

    public final LinearLayout leftLayout;
    public final TextView titleText;

    /**
     * Arguments are positional: the first LinearLayout becomes leftLayout and also the value
     * returned by getRoot.
     */
    public HeaderBinding(
            LinearLayout leftLayout,
            LinearLayout rightLayout,
            TextView titleText) {
        this.rightLayout = rightLayout;
        this.leftLayout = leftLayout;
        this.titleText = titleText;
    }

    /** The layout's root: passed first, as a generated binding's root view is. */
    public LinearLayout getRoot() {
        return leftLayout;
    }
}
