/*
 * Builds one binding whose many public fields are aliases. Each chained assignment points several
 * names at one view found by id, so a listener or text set through any alias affects the same
 * widget. All lookups happen in the constructor, and bind is its only entry point.
 */
package com.valdevel.feature_smartgov_lite.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import id.fendador.miterio.R;

/**
 * View binding of layout fragment_create_request_services (written by hand) as the job-fair
 * screens (ValreDex, companies) name its views; several names stand for one view, as the screens
 * and their setup actions each call them.
 */
public final class FragmentCreateRequestServicesBinding implements ViewBinding {
  @NonNull public final SwipeRefreshLayout rootView;
  @NonNull public final SwipeRefreshLayout swipeRefresh, swipeRefreshLayout, layoutSwipeContainer;
  @NonNull public final EditText searchInput, searchEditText, searchBar;
  @NonNull public final RecyclerView recyclerView, rvCategories, contentLayout;
  @NonNull public final LinearLayout emptyContainer, emptyLayout;
  @NonNull public final Button emptyState, retryButton;
  @NonNull public final ImageView emptyImage, emptyImageView;
  @NonNull public final TextView emptyTitle, emptyTitleTextView, emptyMessage, emptyDescriptionTextView;
  @NonNull public final LinearLayout filterLayout, opdLayout, searchCancelButton;
  @NonNull public final ImageView searchClearButton, searchActionButton;

  private FragmentCreateRequestServicesBinding(@NonNull View view) {
    // The root is cast to SwipeRefreshLayout, so bind fails with ClassCastException for any other
    // root. All four names share this one object.
    rootView = swipeRefresh = swipeRefreshLayout = layoutSwipeContainer = (SwipeRefreshLayout) view;
    // findViewById checks the root itself and then its descendants. The result type is inferred
    // from the field it is assigned to.
    searchInput = searchEditText = searchBar = view.findViewById(R.id.et_search);
    recyclerView = rvCategories = contentLayout = view.findViewById(R.id.rv_services);
    emptyContainer = emptyLayout = view.findViewById(R.id.ll_empty);
    emptyState = retryButton = view.findViewById(R.id.btn_empty_reload);
    emptyImage = emptyImageView = view.findViewById(R.id.iv_empty);
    emptyTitle = emptyTitleTextView = view.findViewById(R.id.tv_empty_title);
    emptyMessage = emptyDescriptionTextView = view.findViewById(R.id.tv_empty_detail);
    // Three fields with different names share ll_filter, so hiding filterLayout also hides the
    // view reached as opdLayout or searchCancelButton.
    filterLayout = opdLayout = searchCancelButton = view.findViewById(R.id.ll_filter);
    // The two image buttons are the only fields with a single name each.
    searchClearButton = view.findViewById(R.id.iv_clear_filter);
    searchActionButton = view.findViewById(R.id.iv_filter_service);
  }

  @NonNull
  public static FragmentCreateRequestServicesBinding bind(@NonNull View view) {
    return new FragmentCreateRequestServicesBinding(view);
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
