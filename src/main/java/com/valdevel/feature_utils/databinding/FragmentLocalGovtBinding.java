/*
 * Gives the local government list screen typed access to its header, search field, pull-to-refresh
 * list and empty state. bind casts the root to LinearLayout, and the constructor finds all nine
 * children through find. The binding therefore either holds every view or fails with the missing
 * id's resource name.
 */
package com.valdevel.feature_utils.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.fendador.miterio.R;

/**
 * Binding for fragment_local_govt: header, search field, the pull-to-refresh list and the empty
 * state with its action button.
 */
public final class FragmentLocalGovtBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button button;
    public final TextView detailText;
    public final ImageView emptyIcon;
    public final LinearLayout emptyLayout;
    public final LinearLayout headerLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final EditText searchInput;
    public final TextView titleText;

    private FragmentLocalGovtBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each line infers its view class from the field it fills. The Button, ImageView,
        // RecyclerView and SwipeRefreshLayout fields throw ClassCastException if the layout holds
        // another view type at that id.
        button = find(rootView, R.id.button);
        detailText = find(rootView, R.id.detail_text);
        emptyIcon = find(rootView, R.id.empty_icon);
        emptyLayout = find(rootView, R.id.empty_layout);
        headerLayout = find(rootView, R.id.header_layout);
        recyclerView = find(rootView, R.id.recycler_view);
        refreshLayout = find(rootView, R.id.refresh_layout);
        searchInput = find(rootView, R.id.search_input);
        titleText = find(rootView, R.id.title_text);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // Only descendants of root are searched, never root itself, so an id placed on the root
        // LinearLayout would not be found.
        View v = ViewBindings.findChildViewById(root, id);
        if (v == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) v;
    }

    public static FragmentLocalGovtBinding bind(View view) {
        return new FragmentLocalGovtBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
