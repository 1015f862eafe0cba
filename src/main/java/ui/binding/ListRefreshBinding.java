/*
 * Pairs a RecyclerView with a nested EmptyLayoutBinding under a SwipeRefreshLayout that getRoot
 * returns. The parts come only through the constructor, whose order (state layout, list, refresh
 * layout) differs from the field order, so callers must follow the parameters.
 */
package ui.binding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.EmptyLayoutBinding;
import androidx.viewbinding.ViewBinding;

public final class ListRefreshBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final EmptyLayoutBinding stateLayout;
    public final SwipeRefreshLayout swipeRefresh;

    public ListRefreshBinding(EmptyLayoutBinding stateLayout, RecyclerView recyclerView,
                              SwipeRefreshLayout swipeRefresh) {
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.swipeRefresh = swipeRefresh;
    }

    /** The layout's root (the build-generated binding's accessor). */
    @Override
    public SwipeRefreshLayout getRoot() {
        return swipeRefresh;
    }
}
