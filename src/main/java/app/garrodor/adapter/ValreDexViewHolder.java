package app.garrodor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ItemValredexBinding;

/**
 * Holds one job fair row; ValreDexAdapter hides companyName on every bind and uses container as the
 * click target.
 */
public final class ValreDexViewHolder extends RecyclerView.ViewHolder {
    public final TextView companyName;
    public final LinearLayout container;
    public final ImageView logo;
    public final TextView nameText;
    public final TextView opdText;
    public final TextView descriptionText;

    public ValreDexViewHolder(ItemValredexBinding binding) {
        super(binding.rootView);
        companyName = binding.companyName;
        container = binding.container;
        logo = binding.logo;
        nameText = binding.nameText;
        opdText = binding.opdText;
        descriptionText = binding.descriptionText;
    }
}
