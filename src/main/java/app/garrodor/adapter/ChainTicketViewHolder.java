/*
 * Caches the views of a chain history row from ItemChainHistoryBinding for
 * ChainTicketHistoryAdapter to fill.
 */
package app.garrodor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ItemChainHistoryBinding;

public final class ChainTicketViewHolder extends RecyclerView.ViewHolder {
    public final TextView ticketNumberView;
    public final TextView categoryView;
    public final TextView statusView;
    public final TextView dateView;
    public final RelativeLayout layout;
    public final ImageView iconView;

    public ChainTicketViewHolder(ItemChainHistoryBinding binding) {
        super(binding.getRoot());
        // This layout is the one the adapter makes clickable.
        layout = binding.detailLayout;
        // The ticket number goes into the binding's officer-division text view, and the category
        // into its officer-job view.
        ticketNumberView = binding.officerDivisionView;
        categoryView = binding.officerJobView;
        statusView = binding.statusView;
        iconView = binding.iconView;
        dateView = binding.dateView;
    }
}
