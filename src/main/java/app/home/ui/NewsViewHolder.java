/*
 * Holds one news card's views, taken from a NewsItemBinding whose root becomes itemView, so
 * NewsAdapter can bind without repeated lookups.
 */
package app.home.ui;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NewsItemBinding;

import com.valdevel.component_design.RasioImageView;

public final class NewsViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView date;
    public final RasioImageView image;
    public final CardView cardView;

    public NewsViewHolder(NewsItemBinding binding) {
        super(binding.rootView);
        // The card is the tap target that NewsAdapter gives a click listener.
        cardView = binding.cardNews;
        image = binding.ivNews;
        title = binding.tvNews;
        date = binding.tvNewsDate;
    }
}
