/*
 * Holds the views of one news card: the outer card, the ratio image, the inner card, and the title
 * and date texts, all supplied by the constructor. getRoot hands back the outer card.
 */
package app.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.valdevel.component_design.RasioImageView;

/** View binding of layout item_news, one news card (written by hand; NewsAdapter builds it). */
public final class NewsItemBinding implements ViewBinding {
  @NonNull public final CardView rootView;
  @NonNull public final RasioImageView ivNews;
  @NonNull public final CardView cardNews;
  @NonNull public final TextView tvNews;
  @NonNull public final TextView tvNewsDate;

  /**
   * The non-null annotations are not checked at run time here. Whoever builds the binding supplies
   * views it has already found.
   */
  public NewsItemBinding(@NonNull CardView rootView, @NonNull RasioImageView ivNews, @NonNull CardView cardNews, @NonNull TextView tvNews, @NonNull TextView tvNewsDate) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.cardNews = cardNews;
    this.tvNews = tvNews;
    this.tvNewsDate = tvNewsDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
