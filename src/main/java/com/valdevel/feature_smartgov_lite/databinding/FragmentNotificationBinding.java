/*
 * Binds the notification list screen. It casts the root to LinearLayout and resolves the swipe
 * layout, the list, the empty block and its two texts by id in the constructor.
 */
package com.valdevel.feature_smartgov_lite.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import id.fendador.miterio.R;

/**
 * View binding of fragment_notification (the notifications list). The list is rv_task, read under
 * both names the code uses (rvTask, recyclerView); emptyView is the "not found" block.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final SwipeRefreshLayout swipeRefresh;
  public final RecyclerView rvTask;
  public final RecyclerView recyclerView;
  public final LinearLayout emptyView;
  public final TextView tvTaskNotFoundTitle;
  public final TextView tvTaskNotFoundSubtitle;

  private FragmentNotificationBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
    this.rvTask = rootView.findViewById(R.id.rv_task);
    // Copied from rvTask rather than looked up again, so the two fields always hold the same
    // object, null included.
    this.recyclerView = rvTask;
    this.emptyView = rootView.findViewById(R.id.layout_notif_empty);
    this.tvTaskNotFoundTitle = rootView.findViewById(R.id.tv_task_not_found_title);
    this.tvTaskNotFoundSubtitle = rootView.findViewById(R.id.tv_task_not_found_subtitle);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentNotificationBinding bind(View view) {
    // A root of any other type fails with ClassCastException before any lookup.
    return new FragmentNotificationBinding((LinearLayout) view);
  }
}
