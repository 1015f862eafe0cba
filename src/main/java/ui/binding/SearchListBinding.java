/*
 * Holds a search EditText, a RecyclerView and a nested EmptyLayoutBinding beneath a
 * SwipeRefreshLayout, which getRoot returns. Nothing is looked up here, so callers pass all four
 * parts in constructor order, with the refresh layout last although it is the root.
 */
package ui.binding;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.EmptyLayoutBinding;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {
    public final EditText searchInput;
    public final EmptyLayoutBinding stateLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public SearchListBinding(EditText searchInput, EmptyLayoutBinding stateLayout,
                             RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.searchInput = searchInput;
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /** The layout's root (the build-generated binding's accessor). */
    @Override
    public SwipeRefreshLayout getRoot() {
        return swipeRefresh;
    }
}
