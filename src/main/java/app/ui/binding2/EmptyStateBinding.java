/*
 * Binds a layout whose root is a SwipeRefreshLayout. It holds a search field, a header, a
 * local-government list, and an empty-state block with an icon, title, detail text and reload
 * button. bind looks up each child by resource id in a fixed order. The checks are nested, so the
 * first missing view ends the chain. The variable id always holds the id last tried, so the
 * exception names exactly the view that was missing. The root is cast rather than looked up.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;

import ui.ViewBindingContract;

/**
 * Implements the project's ViewBindingContract rather than androidx ViewBinding, and keeps no
 * separate root field. The refresh layout is the root.
 */
public final class EmptyStateBinding implements ViewBindingContract {

    public final Button button;
    public final EditText searchInput;
    public final ImageView emptyIcon;
    public final LinearLayout emptyLayout;
    public final LinearLayout headerLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView detailText;
    public final TextView titleText;

    /**
     * Stores each reference as given, with no null checks. Only bind guarantees that every view is
     * present.
     */
    public EmptyStateBinding(Button button, EditText searchInput, ImageView emptyIcon,
                             LinearLayout emptyLayout, LinearLayout headerLayout,
                             RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
                             TextView detailText, TextView titleText) {
        this.button = button;
        this.searchInput = searchInput;
        this.emptyIcon = emptyIcon;
        this.emptyLayout = emptyLayout;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.detailText = detailText;
        this.titleText = titleText;
    }

    public static EmptyStateBinding bind(View rootView) {
        // id is declared outside the nested checks so the throw at the end can report whichever
        // lookup failed.
        int id;
        
        id = ResourceIds.btn_empty_reload;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            
            id = ResourceIds.et_search;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput != null) {
                
                id = ResourceIds.iv_empty;
                ImageView emptyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (emptyIcon != null) {
                    
                    id = ResourceIds.ll_empty;
                    LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (emptyLayout != null) {
                        
                        id = ResourceIds.ll_header;
                        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (headerLayout != null) {
                            
                            id = ResourceIds.rv_local_gov;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            // After the list is found, the root itself becomes the refresh layout
                            // through a cast. A root of any other type throws ClassCastException
                            // instead of the NullPointerException below.
                            if (recyclerView != null) {
                                
                                // SwipeRefreshLayout as root — no find needed
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
                                
                                id = ResourceIds.tv_empty_detail;
                                TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (detailText != null) {
                                    
                                    id = ResourceIds.tv_empty_title;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        // Reached only when all eight child lookups succeed. The
                                        // constructor order here must match the parameter order,
                                        // because several parameters share a type.
                                        return new EmptyStateBinding(
                                                button, searchInput, emptyIcon, emptyLayout,
                                                headerLayout, recyclerView, refreshLayout,
                                                detailText, titleText);
                                    }
                                    
                                }
                                
                            }
                            
                        }
                        
                    }
                    
                }
                
            }
            
        }
        
        // If iv_empty is missing, id still holds ResourceIds.iv_empty and the message ends with
        // its full resource name. getResourceName itself throws Resources.NotFoundException for an
        // id the resources do not know.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
