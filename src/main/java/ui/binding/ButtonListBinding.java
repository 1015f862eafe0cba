/*
 * Groups a Button, a LinearLayout and a RecyclerView from one layout, with the LinearLayout acting
 * as root. There is no bind method, so whoever builds it must find every view and pass it to the
 * constructor.
 */
package ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ButtonListBinding implements ViewBinding {
  public final Button button;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public ButtonListBinding(Button button, LinearLayout container,
      RecyclerView recyclerView) {
    this.button = button;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  /** The layout's root (the build-generated binding's accessor). */
  @Override
  public LinearLayout getRoot() {
    return container;
  }
}
