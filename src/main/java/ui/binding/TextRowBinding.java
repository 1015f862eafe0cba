/*
 * Holds three TextViews inside a RelativeLayout root, all supplied through the constructor with
 * the root first. getRoot returns that root, and no lookup or ID check happens here.
 */
package ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextRowBinding implements ViewBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  public final TextView tertiaryText;

  public final RelativeLayout root;

  public TextRowBinding(RelativeLayout root, TextView primaryText,
      TextView secondaryText, TextView tertiaryText) {
    this.root = root;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  /** The row's root (the build-generated binding's accessor). */
  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
