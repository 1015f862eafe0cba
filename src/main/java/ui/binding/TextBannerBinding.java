/*
 * Holds one message TextView under a LinearLayout root, both passed in with the root first;
 * getRoot returns that root.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextBannerBinding implements ViewBinding {
  public final TextView messageText;

  public final LinearLayout root;

  public TextBannerBinding(LinearLayout root, TextView messageText) {
    this.root = root;
    this.messageText = messageText;
  }

  /** The row's root (the build-generated binding's accessor). */
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
