/*
 * Holds direct references to the card, thumbnail, title and date views of one blog item, copied
 * from the binding so BlogAdapter can fill them on each bind without further lookups.
 */
package app.home.ui;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevel.component_design.RasioImageView;

import app.home.databinding.BlogItemBinding;

public final class BlogViewHolder extends RecyclerView.ViewHolder {

    public final CardView card;
    public final RasioImageView image;
    public final TextView title;
    public final TextView date;

    public BlogViewHolder(BlogItemBinding itemBinding) {
        super(itemBinding.root);
        card = itemBinding.card;
        image = itemBinding.image;
        title = itemBinding.title;
        date = itemBinding.date;
    }
}
