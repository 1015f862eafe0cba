/*
 * Caches the image, title and description views of one intro item from its binding so IntroAdapter
 * can set them on each bind.
 */
package app.home.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.databinding.IntroItemBinding;

public final class IntroViewHolder extends RecyclerView.ViewHolder {

    public final ImageView image;
    public final TextView title;
    public final TextView desc;

    public IntroViewHolder(IntroItemBinding itemBinding) {
        super(itemBinding.root);
        image = itemBinding.image;
        title = itemBinding.title;
        desc = itemBinding.desc;
    }
}
