/*
 * Holds the already found views of a horizontal blog card for an adapter to fill. Nothing is
 * looked up here: the constructor only stores what it is given, and getRoot hands back rootView, a
 * field kept apart from card, so the root a caller receives is whatever was passed first.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Views of item_blog_horizontal, whose root is the card itself (as HorizontalBlogAdapter builds it). */
public final class BlogHorizontalBinding implements ViewBinding {
    public final CardView rootView;
    public final CardView card;
    public final ImageView image;
    public final TextView dateText;
    public final TextView titleText;

    public BlogHorizontalBinding(CardView rootView, CardView card, ImageView image, TextView dateText, TextView titleText) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.dateText = dateText;
        this.titleText = titleText;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
