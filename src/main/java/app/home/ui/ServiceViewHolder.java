/*
 * Keeps the card, colored text container, image and title of one service tile, taken from its
 * binding once so ServiceAdapter can fill them, recolor them and attach a click listener on every
 * bind.
 */
package app.home.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevel.component_design.RasioImageView;

import app.home.databinding.ServiceItemBinding;

public final class ServiceViewHolder extends RecyclerView.ViewHolder {

    public final CardView card;
    public final LinearLayout layout;
    public final RasioImageView image;
    public final TextView title;

    public ServiceViewHolder(ServiceItemBinding itemBinding) {
        super(itemBinding.root);
        card = itemBinding.card;
        layout = itemBinding.layout;
        image = itemBinding.image;
        title = itemBinding.title;
    }
}
