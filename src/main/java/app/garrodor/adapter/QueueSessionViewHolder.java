/*
 * Holds the session card and its two text views, taken once from the binding so binding a row
 * needs no view lookups.
 */
package app.garrodor.adapter;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ItemQueueSessionBinding;

public final class QueueSessionViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final TextView timeText;
    public final TextView statusText;
    public QueueSessionViewHolder(ItemQueueSessionBinding viewBinding) {
        super(viewBinding.getRoot());
        card = viewBinding.cvSession;
        timeText = viewBinding.tvSession;
        statusText = viewBinding.tvStatus;
    }
}
