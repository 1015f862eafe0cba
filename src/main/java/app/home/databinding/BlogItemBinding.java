/*
 * Holds the views of one blog highlight card as public final fields, each passed in through the
 * constructor. getRoot returns the same CardView given as root, which ViewBinding users take as
 * the item's view.
 */
package app.home.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.valdevel.component_design.RasioImageView;

/** View binding of layout item_info, one blog highlight card (written by hand; BlogAdapter builds it). */
public final class BlogItemBinding implements ViewBinding {
  @NonNull public final CardView root;
  @NonNull public final CardView card;
  @NonNull public final RasioImageView image;
  @NonNull public final TextView date;
  @NonNull public final TextView title;

  /**
   * Does no lookups or checks, so callers must pass views already found in the inflated layout.
   */
  public BlogItemBinding(@NonNull CardView root, @NonNull CardView card, @NonNull RasioImageView image, @NonNull TextView date, @NonNull TextView title) {
    this.root = root;
    this.card = card;
    this.image = image;
    this.date = date;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }
}
