/*
 * Holds the views of one commodity price card as public final fields and stores whatever views the
 * constructor is given, with no lookups. getRoot returns root as the list item's view.
 */
package app.home.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_marketprice, one commodity price card (written by hand; MarketPriceAdapter builds it). */
public final class MarketPriceItemBinding implements ViewBinding {
  @NonNull public final CardView root;
  @NonNull public final CardView card;
  @NonNull public final ImageView image;
  @NonNull public final TextView name;
  @NonNull public final TextView price;

  /**
   * card and root are separate CardView fields, so the caller decides which view each one names.
   */
  public MarketPriceItemBinding(@NonNull CardView root, @NonNull CardView card, @NonNull ImageView image, @NonNull TextView name, @NonNull TextView price) {
    this.root = root;
    this.card = card;
    this.image = image;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }
}
