package app.ui.binding2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.ViewBinding;

/**
 * Holds the views of the list screen; every reference is set once in the constructor and never
 * reassigned.
 */
public final class ListScreenBinding implements ViewBinding {

    public final Button button;
    public final ImageView icon;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleView;
    public final TextView subtitleView;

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
}
