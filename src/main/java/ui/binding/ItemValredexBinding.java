/*
 * Holds the views of one job-fair row, passed in already looked up; getRoot returns the outer
 * LinearLayout.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_valredex (written by hand): one job-fair row (ValreDexAdapter). */
public final class ItemValredexBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView logo;
  @NonNull public final LinearLayout container;
  @NonNull public final TextView descriptionText;
  @NonNull public final TextView nameText;
  @NonNull public final TextView opdText;
  @NonNull public final TextView companyName;

  /**
   * Stored in order. Four of the views share the TextView type, so swapped arguments compile and
   * show text in the wrong place.
   */
  public ItemValredexBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo, @NonNull LinearLayout container,
      @NonNull TextView descriptionText, @NonNull TextView nameText, @NonNull TextView opdText, @NonNull TextView companyName) {
    this.rootView = rootView;
    this.logo = logo;
    this.container = container;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.opdText = opdText;
    this.companyName = companyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
