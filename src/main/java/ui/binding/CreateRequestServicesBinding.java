/*
 * Binds a services screen whose root is a SwipeRefreshLayout, giving typed references to its
 * search box, filter controls, two lists and empty-state views. bind looks up each child by id in
 * a fixed order and stops at the first one missing, throwing with that id's resource name. getRoot
 * returns the root captured during binding. The public constructor also lets a binding be
 * assembled from views found some other way.
 */
package ui.binding;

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

public final class CreateRequestServicesBinding implements ViewBinding {
    /**
     * Bound from btn_empty_reload, the first id bind checks.
     */
    public final Button retryButton;
    public final EditText searchInput;
    /**
     * clearButton comes from iv_clear_filter, emptyImage from iv_empty and filterButton from
     * iv_filter_service.
     */
    public final ImageView clearButton;
    public final ImageView emptyImage;
    public final ImageView filterButton;
    public final LinearLayout emptyLayout;
    /**
     * Bound from ll_filter; emptyLayout above comes from ll_empty.
     */
    public final LinearLayout selectedOpdLayout;
    /**
     * opdRecyclerView is bound from rv_filter and serviceRecyclerView from rv_services.
     */
    public final RecyclerView opdRecyclerView;
    public final RecyclerView serviceRecyclerView;
    /**
     * Not looked up by id: it is the root view itself, and getRoot returns it.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyMessage;
    public final TextView emptyTitle;

    /**
     * Stores each argument unchecked. bind supplies them in field order. The three ImageView
     * parameters and the pairs of LinearLayouts, RecyclerViews and TextViews share types, so only
     * position separates them.
     */
    public CreateRequestServicesBinding(Button retryButton, EditText searchInput, ImageView clearButton, ImageView emptyImage, ImageView filterButton, LinearLayout emptyLayout, LinearLayout selectedOpdLayout, RecyclerView opdRecyclerView, RecyclerView serviceRecyclerView, SwipeRefreshLayout swipeRefresh, TextView emptyMessage, TextView emptyTitle) {
        this.retryButton = retryButton;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.emptyImage = emptyImage;
        this.filterButton = filterButton;
        this.emptyLayout = emptyLayout;
        this.selectedOpdLayout = selectedOpdLayout;
        this.opdRecyclerView = opdRecyclerView;
        this.serviceRecyclerView = serviceRecyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyMessage = emptyMessage;
        this.emptyTitle = emptyTitle;
    }

    /**
     * idx is reassigned before every lookup, so when one fails the throw below still names it. For
     * example, if et_search is absent, retryButton is found, the nesting unwinds with idx at
     * et_search, and the message names et_search.
     */
    public static CreateRequestServicesBinding bind(View view) {
        int idx = app.resources3.ResourceIds.btn_empty_reload;
        Button retryButton = (Button) ViewBindings.findChildViewById(view, idx);
        if (retryButton != null) {
            idx = app.resources3.ResourceIds.et_search;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(view, idx);
            if (searchInput != null) {
                idx = app.resources3.ResourceIds.iv_clear_filter;
                ImageView clearButton = (ImageView) ViewBindings.findChildViewById(view, idx);
                if (clearButton != null) {
                    idx = app.resources3.ResourceIds.iv_empty;
                    ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(view, idx);
                    if (emptyImage != null) {
                        idx = app.resources3.ResourceIds.iv_filter_service;
                        ImageView filterButton = (ImageView) ViewBindings.findChildViewById(view, idx);
                        if (filterButton != null) {
                            idx = app.resources3.ResourceIds.ll_empty;
                            LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, idx);
                            if (emptyLayout != null) {
                                idx = app.resources3.ResourceIds.ll_filter;
                                LinearLayout selectedOpdLayout = (LinearLayout) ViewBindings.findChildViewById(view, idx);
                                if (selectedOpdLayout != null) {
                                    idx = app.resources3.ResourceIds.rv_filter;
                                    RecyclerView opdRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, idx);
                                    if (opdRecyclerView != null) {
                                        idx = app.resources3.ResourceIds.rv_services;
                                        RecyclerView serviceRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, idx);
                                        if (serviceRecyclerView != null) {
                                            // The root doubles as swipeRefresh. It is cast only
                                            // after the first nine lookups succeed, and it throws
                                            // ClassCastException if the root is not a
                                            // SwipeRefreshLayout.
                                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view;
                                            // The two text views are checked only after the root
                                            // cast, so with a wrong root type their absence is
                                            // never reported.
                                            idx = app.resources3.ResourceIds.tv_empty_detail;
                                            TextView emptyMessage = (TextView) ViewBindings.findChildViewById(view, idx);
                                            if (emptyMessage != null) {
                                                idx = app.resources3.ResourceIds.tv_empty_title;
                                                TextView emptyTitle = (TextView) ViewBindings.findChildViewById(view, idx);
                                                if (emptyTitle != null) {
                                                    return new CreateRequestServicesBinding(retryButton, searchInput, clearButton, emptyImage, filterButton, emptyLayout, selectedOpdLayout, opdRecyclerView, serviceRecyclerView, swipeRefresh, emptyMessage, emptyTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. getResourceName renders idx in package:type/entry
        // form, e.g. ending in id/tv_empty_title, and throws Resources.NotFoundException if idx is
        // not a valid resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(idx)));
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        // Returns the root captured as swipeRefresh, or whatever SwipeRefreshLayout the
        // constructor received.
        return swipeRefresh;
    }
}
