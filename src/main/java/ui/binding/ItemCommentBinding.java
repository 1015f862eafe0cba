/*
 * Creates or wraps one comment row. inflate inflates item_comment and always ends in bind, which
 * looks up each view by id. The constructor is private, so bind is the only way to build one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import id.fendador.miterio.R;

/**
 * One comment of item_comment (written by hand, as the build would generate it): office, role,
 * name, time, text, its files and the delete action (CommentAdapter, NestedListViewHolder).
 */
public final class ItemCommentBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView titleView;
  public final TextView dateView;
  public final TextView descriptionView;
  public final TextView statusView;
  public final TextView countView;
  public final RecyclerView itemsView;
  public final TextView actionView;

  private ItemCommentBinding(LinearLayout rootView, TextView titleView, TextView dateView, TextView descriptionView,
      TextView statusView, TextView countView, RecyclerView itemsView, TextView actionView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.dateView = dateView;
    this.descriptionView = descriptionView;
    this.statusView = statusView;
    this.countView = countView;
    this.itemsView = itemsView;
    this.actionView = actionView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params even when the row is not attached.
    return bind(inflater.inflate(R.layout.item_comment, parent, attachToParent));
  }

  /**
   * Fields are filled in constructor order, not by matching names: titleView gets
   * tv_comment_office, dateView tv_comment_role, descriptionView tv_comment_name, statusView
   * tv_comment_time, countView tv_comment_text, itemsView rv_comment_files and actionView
   * tv_comment_delete.
   */
  public static ItemCommentBinding bind(View root) {
    // findViewById returns null for an id the layout lacks, which leaves that field null. The cast
    // throws ClassCastException if root is not a LinearLayout.
    return new ItemCommentBinding((LinearLayout) root, root.findViewById(R.id.tv_comment_office),
        root.findViewById(R.id.tv_comment_role), root.findViewById(R.id.tv_comment_name),
        root.findViewById(R.id.tv_comment_time), root.findViewById(R.id.tv_comment_text),
        root.findViewById(R.id.rv_comment_files), root.findViewById(R.id.tv_comment_delete));
  }
}
