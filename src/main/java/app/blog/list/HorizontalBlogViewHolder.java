/*
 * Keeps the card and its image, title and date views from the binding, so HorizontalBlogAdapter
 * can resize the card and fill its content on each bind.
 */
package app.blog.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.BlogHorizontalBinding;

public final class HorizontalBlogViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final ImageView image;
    public final TextView titleText;
    public final TextView dateText;

    public HorizontalBlogViewHolder(BlogHorizontalBinding binding) {
        super(binding.getRoot());
        this.card = binding.card;
        this.image = binding.image;
        this.titleText = binding.titleText;
        this.dateText = binding.dateText;
    }
}
