/*
 * Binds a blog list screen: a RecyclerView plus an empty-state block with an icon, title, detail
 * text and reload button, all inside a SwipeRefreshLayout that serves as the root. bind tries six
 * child ids in order and stops at the first missing one. The root is cast only when building the
 * result. ViewBindings.findChildViewById is generic here, so each result is assigned to its typed
 * variable without a cast.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import app.resources3.ResourceIds;

/**
 * Unlike the sibling EmptyStateBinding, this class implements androidx ViewBinding, so getRoot is
 * part of that contract.
 */
public final class ListScreenBinding implements ViewBinding {

    public final Button button;
    public final ImageView icon;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Stores the views as given. bind always passes the root view as refreshLayout.
     */
    public ListScreenBinding(Button button, ImageView icon, LinearLayout container,
                             RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
                             TextView titleView, TextView subtitleView) {
        this.button = button;
        this.icon = icon;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        // refreshLayout is the root view itself, so this returns the same object that was passed
        // to bind.
        return refreshLayout;
    }

    /** Binds fragment_blog, whose root is the SwipeRefreshLayout; a missing view throws naming it. */
    public static ListScreenBinding bind(View rootView) {
        // id is reassigned before each lookup, so it always names the lookup that just ran when
        // the chain breaks.
        int id = ResourceIds.btn_empty_reload;
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = ResourceIds.iv_empty;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = ResourceIds.ll_empty;
                LinearLayout container = ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = ResourceIds.rv_blog;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = ResourceIds.tv_empty_title;
                        TextView titleView = ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            id = ResourceIds.tv_empty_detail;
                            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleView != null) {
                                // The root is cast only after all six children are found. A root
                                // that is not a SwipeRefreshLayout throws ClassCastException
                                // rather than the NullPointerException below.
                                return new ListScreenBinding(button, icon, container, recyclerView,
                                        (SwipeRefreshLayout) rootView, titleView, subtitleView);
                            }
                        }
                    }
                }
            }
        }
        // For example, if rv_blog is missing, id is ResourceIds.rv_blog and the message ends with
        // that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
