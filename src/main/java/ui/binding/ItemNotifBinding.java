/*
 * Holds the six views of one notification row, looked up elsewhere and passed in; getRoot returns
 * the outer LinearLayout.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of item_notif (one notification row); built by NotificationListAdapter from its lookups. */
public final class ItemNotifBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView statusIcon;
  public final LinearLayout includeLayout;
  public final TextView dateView;
  public final TextView descriptionView;
  public final TextView titleView;

  /**
   * Stored as given. rootView and includeLayout are both LinearLayouts, so only the argument order
   * decides which one is the root.
   */
  public ItemNotifBinding(LinearLayout rootView, ImageView statusIcon, LinearLayout includeLayout,
      TextView dateView, TextView descriptionView, TextView titleView) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.includeLayout = includeLayout;
    this.dateView = dateView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
