/*
 * Holds the drafts screen's views after inflation. inflate builds the layout and hands its root to
 * bind, which passes the lookup to DraftBindingFunction. getRoot then returns the stored
 * LinearLayout root.
 */
package com.valdevel.feature_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.draft.DraftBindingFunction;
import app.resources5.LayoutRes;

/** View binding of fragment_draft (the drafts list); bind() is app.draft.DraftBindingFunction. */
public final class FragmentDraftBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final EditText searchField;
  public final LinearLayout container;
  public final RecyclerView list;
  public final SwipeRefreshLayout refresher;

  public FragmentDraftBinding(LinearLayout rootView, EditText searchField, LinearLayout container,
      RecyclerView list, SwipeRefreshLayout refresher) {
    this.rootView = rootView;
    this.searchField = searchField;
    this.container = container;
    this.list = list;
    this.refresher = refresher;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDraftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root while still taking layout
    // params from parent. Attaching afterwards means bind always works on that root rather than on
    // parent.
    View root = inflater.inflate(LayoutRes.fragment_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDraftBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static FragmentDraftBinding bind(View view) {
    return DraftBindingFunction.INSTANCE.invoke(view);
  }
}
