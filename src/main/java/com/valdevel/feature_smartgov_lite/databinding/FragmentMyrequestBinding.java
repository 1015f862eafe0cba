/*
 * Binds the request history screen. The constructor resolves the search field, swipe layout, list
 * and empty block from a LinearLayout root. inflate is the usual way to get a root to pass to
 * bind.
 */
package com.valdevel.feature_smartgov_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.ids.LayoutIds;
import id.fendador.miterio.R;

/** View binding of fragment_myrequest (the user's request history). */
public final class FragmentMyrequestBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final EditText searchInput;
  public final SwipeRefreshLayout swipeRefresh;
  public final RecyclerView recyclerView;
  public final EmptyState emptyState;

  /** The "no requests" block. */
  public static final class EmptyState {
    public final View listEmptyLayout;

    EmptyState(View listEmptyLayout) {
      this.listEmptyLayout = listEmptyLayout;
    }
  }

  private FragmentMyrequestBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.searchInput = rootView.findViewById(R.id.search_input);
    this.swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    this.emptyState = new EmptyState(rootView.findViewById(R.id.list_empty_layout));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMyrequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, then added to parent only on
    // request.
    View root = inflater.inflate(LayoutIds.fragment_myrequest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyrequestBinding bind(View view) {
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new FragmentMyrequestBinding((LinearLayout) view);
  }
}
