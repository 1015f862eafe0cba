/*
 * Holds an icon, a title and a subtitle inside a LinearLayout container that getRoot returns typed
 * only as View. TaskDetailBinding.bind builds one from its included commentNotFoundLayout once all
 * three children are found.
 */
package ui.binding;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class NotFoundBinding implements ViewBinding {
  public final ImageView icon;

  public final LinearLayout container;

  public final TextView subtitle;

  public final TextView title;

  public NotFoundBinding(ImageView icon, LinearLayout container,
      TextView subtitle, TextView title) {
    this.icon = icon;
    this.container = container;
    this.subtitle = subtitle;
    this.title = title;
  }


  /** The layout's root (the build-generated binding's accessor). */
  @Override
  public View getRoot() {
    return container;
  }
}
