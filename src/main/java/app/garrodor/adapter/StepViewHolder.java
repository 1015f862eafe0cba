/*
 * Holds the container, content layout, icon, title and badge of one ItemPrivaRaBinding row so an
 * adapter can bind them directly. The binding's rootView becomes the holder's itemView.
 */
package app.garrodor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ItemPrivaRaBinding;

public final class StepViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final LinearLayout content;
    public final ImageView icon;
    public final TextView title;
    public final ImageView badge;

    public StepViewHolder(ItemPrivaRaBinding binding) {
        super(binding.rootView);
        container = binding.container;
        content = binding.content;
        icon = binding.icon;
        title = binding.title;
        badge = binding.badge;
    }
}
