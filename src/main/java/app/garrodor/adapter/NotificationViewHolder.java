/*
 * Caches a notification row's views from ItemNotifBinding. The item view is the binding's root
 * view, while layout, which the adapter makes clickable, is its include layout.
 */
package app.garrodor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ItemNotifBinding;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout layout;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView descriptionView;
    public final ImageView statusIcon;

    public NotificationViewHolder(ItemNotifBinding binding) {
        super(binding.rootView);
        layout = binding.includeLayout;
        titleView = binding.titleView;
        dateView = binding.dateView;
        descriptionView = binding.descriptionView;
        statusIcon = binding.statusIcon;
    }
}
