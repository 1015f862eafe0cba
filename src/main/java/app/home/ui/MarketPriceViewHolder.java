/*
 * Holds the card, trend icon, name and price views of one market price item, pulled from the
 * binding once so the adapter can recolor the card and set its texts on every bind.
 */
package app.home.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.home.databinding.MarketPriceItemBinding;

public final class MarketPriceViewHolder extends RecyclerView.ViewHolder {

    public final CardView card;
    public final ImageView image;
    public final TextView name;
    public final TextView price;

    public MarketPriceViewHolder(MarketPriceItemBinding binding) {
        super(binding.root);
        card = binding.card;
        image = binding.image;
        name = binding.name;
        price = binding.price;
    }
}
