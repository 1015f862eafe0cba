/*
 * Holds the card and its title, subtitle and detail text views from an ItemQueueDayBinding, so an
 * adapter can fill a queue-day row without looking the views up again.
 */
package app.garrodor.adapter;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ItemQueueDayBinding;

public final class CardItemViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final CardView root;

    public CardItemViewHolder2(ItemQueueDayBinding binding) {
        super(binding.rootView);

        // root is the card view, not the binding's root view that was passed to super.
        this.root = binding.card;

        titleView = binding.textTitle;
        subtitleView = binding.textSubtitle;
        detailView = binding.textDetail;
    }
}
