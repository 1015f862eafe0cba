package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bindings.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the services list screen, whose root view is the SwipeRefreshLayout.
 */
public final class CreateRequestServicesBinding implements ViewBinding {
    public final Button emptyReloadButton;
    public final EditText searchInput;
    public final ImageView clearFilterImage;
    public final ImageView emptyImage;
    public final ImageView filterServiceImage;
    public final LinearLayout emptyLayout;
    public final LinearLayout filterLayout;
    public final RecyclerView filterList;
    public final RecyclerView servicesList;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView emptyDetailText;
    public final TextView emptyTitleText;

    /**
     * Twelve views are passed by position. The three ImageViews, the two LinearLayouts, the two
     * RecyclerViews and the two TextViews each share a type, so a swap compiles silently.
     */
    public CreateRequestServicesBinding(Button emptyReloadButton, EditText searchInput, ImageView clearFilterImage, ImageView emptyImage, ImageView filterServiceImage, LinearLayout emptyLayout, LinearLayout filterLayout, RecyclerView filterList, RecyclerView servicesList, SwipeRefreshLayout refreshLayout, TextView emptyDetailText, TextView emptyTitleText) {
        this.emptyReloadButton = emptyReloadButton;
        this.searchInput = searchInput;
        this.clearFilterImage = clearFilterImage;
        this.emptyImage = emptyImage;
        this.filterServiceImage = filterServiceImage;
        this.emptyLayout = emptyLayout;
        this.filterLayout = filterLayout;
        this.filterList = filterList;
        this.servicesList = servicesList;
        this.refreshLayout = refreshLayout;
        this.emptyDetailText = emptyDetailText;
        this.emptyTitleText = emptyTitleText;
    }

    /**
     * Looks up each required child in a fixed order and stops at the first null result. idx keeps
     * the ID of the failed lookup, so the message names it.
     */
    public static CreateRequestServicesBinding bind(View view) {
        int idx = app.resources3.ResourceIds.btn_empty_reload;
        Button emptyReloadButton = (Button) ViewBindings.findChildViewById(view, idx);
        if (emptyReloadButton != null) {
            idx = app.resources3.ResourceIds.et_search;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(view, idx);
            if (searchInput != null) {
                idx = app.resources3.ResourceIds.iv_clear_filter;
                ImageView clearFilterImage = (ImageView) ViewBindings.findChildViewById(view, idx);
                if (clearFilterImage != null) {
                    idx = app.resources3.ResourceIds.iv_empty;
                    ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(view, idx);
                    if (emptyImage != null) {
                        idx = app.resources3.ResourceIds.iv_filter_service;
                        ImageView filterServiceImage = (ImageView) ViewBindings.findChildViewById(view, idx);
                        if (filterServiceImage != null) {
                            idx = app.resources3.ResourceIds.ll_empty;
                            LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, idx);
                            if (emptyLayout != null) {
                                idx = app.resources3.ResourceIds.ll_filter;
                                LinearLayout filterLayout = (LinearLayout) ViewBindings.findChildViewById(view, idx);
                                if (filterLayout != null) {
                                    idx = app.resources3.ResourceIds.rv_filter;
                                    RecyclerView filterList = (RecyclerView) ViewBindings.findChildViewById(view, idx);
                                    if (filterList != null) {
                                        idx = app.resources3.ResourceIds.rv_services;
                                        RecyclerView servicesList = (RecyclerView) ViewBindings.findChildViewById(view, idx);
                                        if (servicesList != null) {
                                            // The root doubles as refreshLayout. It is cast only
                                            // after the first nine lookups succeed, and it throws
                                            // ClassCastException if the root is not a
                                            // SwipeRefreshLayout.
                                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;
                                            idx = app.resources3.ResourceIds.tv_empty_detail;
                                            TextView emptyDetailText = (TextView) ViewBindings.findChildViewById(view, idx);
                                            if (emptyDetailText != null) {
                                                idx = app.resources3.ResourceIds.tv_empty_title;
                                                TextView emptyTitleText = (TextView) ViewBindings.findChildViewById(view, idx);
                                                if (emptyTitleText != null) {
                                                    return new CreateRequestServicesBinding(emptyReloadButton, searchInput, clearFilterImage, emptyImage, filterServiceImage, emptyLayout, filterLayout, filterList, servicesList, refreshLayout, emptyDetailText, emptyTitleText);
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
        // Reached only when a lookup returned null. getResourceName turns idx into a readable name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(idx)));
    }
}
