/*
 * Keeps the two images, the title and the subtitle of an image-and-text item, taken from its
 * binding once at creation so binding code can reach them directly.
 */
package app.home.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.databinding.ImageTextItemBinding;

public final class ImageTextViewHolder extends RecyclerView.ViewHolder {

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView title;
    public final TextView subtitle;

    public ImageTextViewHolder(ImageTextItemBinding itemBinding) {
        super(itemBinding.root);
        firstImage = itemBinding.firstImage;
        secondImage = itemBinding.secondImage;
        title = itemBinding.title;
        subtitle = itemBinding.subtitle;
    }
}
