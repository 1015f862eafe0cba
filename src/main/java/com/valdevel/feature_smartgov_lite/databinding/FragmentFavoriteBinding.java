/*
 * Holds three views handed to its public constructor. It keeps no root field and finds the root
 * two parents above the swipe layout.
 */
package com.valdevel.feature_smartgov_lite.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import binding.EmptyLayoutBinding;

/**
 * Views of fragment_favorite (built by app.favorite.FavoriteBindingFactory).
 */
public final class FragmentFavoriteBinding implements ViewBinding {
    public final EmptyLayoutBinding stateLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentFavoriteBinding(EmptyLayoutBinding stateLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Depends on swipeRefresh sitting exactly two levels below the layout root. Adding or
        // removing a wrapping group changes which view getRoot returns.
        return (View) swipeRefresh.getParent().getParent();
    }
}
