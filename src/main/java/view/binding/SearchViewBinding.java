/*
 * Binding for a search screen with a text field, a list and a pull-to-refresh container. getRoot
 * returns the container LinearLayout passed to the constructor, not the refresher. The views are
 * passed in already found, and the constructor does no lookup or checks.
 */
package view.binding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchViewBinding implements ViewBinding {
    public final EditText searchField;
    public final LinearLayout container;
    public final RecyclerView list;
    public final SwipeRefreshLayout refresher;

    public SearchViewBinding(
            EditText searchField,
            LinearLayout container,
            RecyclerView list,
            SwipeRefreshLayout refresher) {
        super();
        this.searchField = searchField;
        this.container = container;
        this.list = list;
        this.refresher = refresher;
    }

    /** The layout's root (the build-generated binding's accessor). */
    @Override
    public LinearLayout getRoot() {
        return container;
    }
}
