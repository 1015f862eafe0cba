/*
 * Carries the seven views of a horizontal commodity price row as public final fields, so an
 * adapter can set images and texts without repeated lookups. The constructor only assigns, and
 * getRoot returns the root LinearLayout.
 */
package app.home.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_marketprice_horizontal, one commodity price row (written by hand; MarketPriceAdapter2 builds it). */
public final class ImageTextItemBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final ImageView secondImage;
  @NonNull public final ImageView firstImage;
  @NonNull public final LinearLayout container;
  @NonNull public final RelativeLayout statusLayout;
  @NonNull public final TextView title;
  @NonNull public final TextView subtitle;

  /**
   * Arguments are assigned in parameter order, with secondImage before firstImage. Swapping two
   * arguments of the same type still compiles, so keep calls in exactly this order.
   */
  public ImageTextItemBinding(@NonNull LinearLayout root, @NonNull ImageView secondImage, @NonNull ImageView firstImage, @NonNull LinearLayout container, @NonNull RelativeLayout statusLayout, @NonNull TextView title, @NonNull TextView subtitle) {
    this.root = root;
    this.secondImage = secondImage;
    this.firstImage = firstImage;
    this.container = container;
    this.statusLayout = statusLayout;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
