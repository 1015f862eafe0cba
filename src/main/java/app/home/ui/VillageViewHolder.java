/*
 * Keeps a village row's views from a VillageItemBinding: the village name, the parent-name header
 * and the clickable container. The binding's root becomes itemView.
 */
package app.home.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.VillageItemBinding;

public final class VillageViewHolder extends RecyclerView.ViewHolder {

    public final TextView name;
    public final TextView header;
    public final LinearLayout container;

    public VillageViewHolder(VillageItemBinding binding) {
        super(binding.rootView);
        header = binding.tvKecamatan;
        container = binding.llDesa;
        name = binding.tvDesa;
    }

}
