/*
 * Groups the views of an item layout: a root RelativeLayout, an icon, a badge container, and title
 * and subtitle texts. Every field is set once in the constructor, and getRoot returns the root
 * layout given there.
 */
package view.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemViewBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final AppCompatImageView icon;
    /**
     * The badge container is a separate RelativeLayout, and only rootLayout is returned as the
     * root.
     */
    public final RelativeLayout badgeLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public ItemViewBinding(
            RelativeLayout rootLayout,
            AppCompatImageView icon,
            RelativeLayout badgeLayout,
            TextView titleText,
            TextView subtitleText) {
        super();
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.badgeLayout = badgeLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** The layout's root (the build-generated binding's accessor). */
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
