/*
 * Holds the views of one data-source row. They are stored under general names (icon, badge,
 * content, container, title), while the parameter names follow the layout ids.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_sumber_data (one data-source row, DataSourceListAdapter): icon the check box
 * (iv_data), badge the detail button (iv_more), content the row's form (ll_form_builder), container
 * the row, title the "pilih" text (tv_select).
 */
public final class ItemPrivaRaBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final ImageView badge;
    public final LinearLayout content;
    public final LinearLayout container;
    public final TextView title;

    /**
     * Nothing is checked: rootLayout goes to container and rootView stays the root, whether or not
     * the caller passes the same view for both.
     */
    public ItemPrivaRaBinding(LinearLayout rootView, ImageView ivData, ImageView ivMore, LinearLayout llFormBuilder,
            LinearLayout rootLayout, TextView tvSelect) {
        this.rootView = rootView;
        this.icon = ivData;
        this.badge = ivMore;
        this.content = llFormBuilder;
        this.container = rootLayout;
        this.title = tvSelect;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
