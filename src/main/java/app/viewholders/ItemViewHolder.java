/*
 * View binding over a RelativeLayout that holds three icons, a footer layout and a title text.
 * Each view is kept as a field for direct access.
 */
package app.viewholders;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemViewHolder implements ViewBinding {
    public final ImageView badgeIcon;
    public final RelativeLayout footerLayout;
    public final ImageView leftIcon;
    public final RelativeLayout rootLayout;
    public final ImageView rightIcon;
    public final TextView titleView;

    public ItemViewHolder(RelativeLayout rootLayout, ImageView leftIcon, ImageView rightIcon, ImageView badgeIcon, RelativeLayout footerLayout, TextView titleView) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.badgeIcon = badgeIcon;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
