/*
 * Holds the nested RecyclerView of one service group, taken from the binding so ServiceRowAdapter
 * can give it a layout manager and adapter.
 */
package app.home.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.home.databinding.HomeRecyclerBinding;

public final class ServiceRowViewHolder extends RecyclerView.ViewHolder {

    public final RecyclerView recyclerView;

    public ServiceRowViewHolder(HomeRecyclerBinding itemRows) {
        super(itemRows.root);
        recyclerView = itemRows.recyclerView;
    }
}
