/*
 * Gives the filter-rules screen typed access to its search button, empty-state layout and rule
 * list. The class has no bind of its own, so its creator must find the three views and pass them
 * to the constructor.
 */
package com.valdevel.feature_smartgov_lite.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_privara_filter (the data-source filter rules, PrivaRaInformationFilterFragment);
 * PrivaraFilterBindingFactory looks the views up. The screen names the empty state "container" and the
 * rule list both recyclerView and rvRules (FilterApplyClickListener): both fields point at the same view.
 */
public final class FragmentPrivaraFilterBinding implements ViewBinding {
  public final Button btnSearch;
  public final LinearLayout container;
  public final RecyclerView recyclerView;
  public final RecyclerView rvRules;

  public FragmentPrivaraFilterBinding(Button btnSearch, LinearLayout llEmpty, RecyclerView rvFilter) {
    this.btnSearch = btnSearch;
    this.container = llEmpty;
    this.recyclerView = rvFilter;
    this.rvRules = rvFilter;
  }

  @Override
  public View getRoot() {
    // The root is derived rather than stored: it is whatever directly contains the rule list at
    // the time of the call.
    return (View) recyclerView.getParent();
  }
}
