/*
 * Holds the views of the data-source row picker for its screen code. bind hands the root to
 * PrivaRaBinder, which finds the views and calls the public constructor. Each of the nine views is
 * stored under one or two names, so fifteen fields cover them, and a change made through either
 * name reaches the same widget. getRoot returns the SwipeRefreshLayout that also backs both
 * refresh fields.
 */
package com.valdevel.feature_smartgov_lite.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_sumber_data (the data-source row picker, PrivaRaFragment); PrivaRaBinder
 * looks the views up. The screen and its setup name some views twice: the search field
 * (searchView, searchInput), the row list (recyclerView, contentView), the pull-to-refresh root
 * (swipeRefreshLayout, swipeRefresh), the empty state's reload button (retryButton, refreshView)
 * and the send button shown in multiple-choice mode (btnSend, multipleOptionView).
 */
public final class FragmentPrivaRaBinding implements ViewBinding {
  public final SwipeRefreshLayout rootView;
  public final Button retryButton;
  public final Button refreshView;
  public final Button btnSend;
  public final Button multipleOptionView;
  public final EditText searchView;
  public final EditText searchInput;
  public final ImageView emptyImage;
  public final LinearLayout emptyView;
  public final RecyclerView recyclerView;
  public final RecyclerView contentView;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final SwipeRefreshLayout swipeRefresh;
  public final TextView emptyMessage;
  public final TextView emptyTitle;

  /**
   * Views arrive by parameter position, not by layout order. Swapping two parameters of the same
   * type, such as tvEmptyDetail and tvEmptyTitle, still compiles but mislabels the views, so keep
   * this order in step with PrivaRaBinder.
   */
  public FragmentPrivaRaBinding(Button btnEmptyReload, Button btnSend, EditText etSearch, ImageView ivEmpty, LinearLayout llEmpty,
      RecyclerView rvLocalGov, SwipeRefreshLayout rootView, TextView tvEmptyDetail, TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.retryButton = btnEmptyReload;
    this.refreshView = btnEmptyReload;
    this.btnSend = btnSend;
    this.multipleOptionView = btnSend;
    this.searchView = etSearch;
    this.searchInput = etSearch;
    this.emptyImage = ivEmpty;
    this.emptyView = llEmpty;
    this.recyclerView = rvLocalGov;
    this.contentView = rvLocalGov;
    this.swipeRefreshLayout = rootView;
    this.swipeRefresh = rootView;
    this.emptyMessage = tvEmptyDetail;
    this.emptyTitle = tvEmptyTitle;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentPrivaRaBinding bind(View view) {
    // The lookup is delegated, so PrivaRaBinder decides which ids are read and what happens when
    // one of them is absent.
    return app.privara.ui.PrivaRaBinder.INSTANCE.invoke(view);
  }
}
