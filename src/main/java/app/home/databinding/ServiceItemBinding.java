/*
 * Keeps the views of one home service tile as public final fields set once by the constructor, so
 * an adapter fills the image, title and layout without looking them up again. getRoot returns the
 * root card.
 */
package app.home.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.valdevel.component_design.RasioImageView;

/** View binding of layout item_home_service, one service tile (written by hand; ServiceAdapter builds it). */
public final class ServiceItemBinding implements ViewBinding {
  @NonNull public final CardView root;
  @NonNull public final CardView card;
  @NonNull public final RasioImageView image;
  @NonNull public final LinearLayout layout;
  @NonNull public final TextView title;

  /**
   * Views are stored as passed, in the order root, card, image, layout, title; nothing is inflated
   * here.
   */
  public ServiceItemBinding(@NonNull CardView root, @NonNull CardView card, @NonNull RasioImageView image, @NonNull LinearLayout layout, @NonNull TextView title) {
    this.root = root;
    this.card = card;
    this.image = image;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }
}
