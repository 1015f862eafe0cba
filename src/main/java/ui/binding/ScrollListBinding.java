/*
 * Holds a LinearLayout, a NestedScrollView and a RecyclerView supplied through the constructor.
 * getRoot returns the NestedScrollView rather than the field named container, so the LinearLayout
 * is not the root.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ScrollListBinding implements ViewBinding {
  public final LinearLayout container;

  public final NestedScrollView scrollView;

  public final RecyclerView recyclerView;

  public ScrollListBinding(LinearLayout container, NestedScrollView scrollView,
      RecyclerView recyclerView) {
    this.container = container;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
  }

  /** The layout's root (the build-generated binding's accessor). */
  @Override
  public NestedScrollView getRoot() {
    return scrollView;
  }
}
