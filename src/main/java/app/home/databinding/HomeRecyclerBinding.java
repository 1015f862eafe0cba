/*
 * Wraps one home tile column for ViewBinding: the constructor stores root and the inner
 * RecyclerView as given, and getRoot returns root.
 */
package app.home.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_home_recycler, one column of home service tiles (written by hand; ServiceRowAdapter builds it). */
public final class HomeRecyclerBinding implements ViewBinding {
  @NonNull public final RecyclerView root;
  @NonNull public final RecyclerView recyclerView;

  /**
   * No view is looked up here, so whoever builds the binding decides which views the two fields
   * hold.
   */
  public HomeRecyclerBinding(@NonNull RecyclerView root, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }
}
