/*
 * Caches the views of a comment row from ItemCommentBinding, including a nested RecyclerView. An
 * adapter can then fill the title, description, action, count, date and status without further
 * lookups.
 */
package app.garrodor.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ItemCommentBinding;

public final class NestedListViewHolder extends RecyclerView.ViewHolder {
    public final TextView countView;
    public final RecyclerView itemsView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView actionView;

    public final TextView dateView;
    public final TextView statusView;

    public NestedListViewHolder(ItemCommentBinding binding) {
        super(binding.getRoot());
        titleView = binding.titleView;
        actionView = binding.actionView;
        itemsView = binding.itemsView;
        descriptionView = binding.descriptionView;
        countView = binding.countView;
        dateView = binding.dateView;
        statusView = binding.statusView;

    }
}
