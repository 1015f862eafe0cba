/*
 * Holds the three text views of a history row. The mapping is not one-to-one by name: division is
 * the binding's secondaryText, job its tertiaryText and date its primaryText.
 */
package app.garrodor.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.TextRowBinding;

public final class TicketHistoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView division;
    public final TextView job;
    public final TextView date;

    public TicketHistoryViewHolder(TextRowBinding binding) {
        super(binding.getRoot());
        division = binding.secondaryText;
        job = binding.tertiaryText;
        date = binding.primaryText;
    }
}
