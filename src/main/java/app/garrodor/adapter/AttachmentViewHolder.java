/*
 * Holds the views of one attachment row, copied out of an ItemAttachImageBinding so
 * AttachmentAdapter2 can reset and fill them on each bind without going through the binding. The
 * binding's root becomes the holder's itemView, and container is the view that receives the click
 * listener.
 */
package app.garrodor.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ItemAttachImageBinding;

public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final TextView fileNameText;
    public final TextView fileTypeText;
    public final AppCompatImageView thumbnail;
    public final RelativeLayout statusBackground;
    public final TextView statusText;

    public AttachmentViewHolder(ItemAttachImageBinding binding) {
        super(binding.getRoot());
        container = binding.container;
        fileNameText = binding.fileNameText;
        fileTypeText = binding.fileTypeText;
        thumbnail = binding.thumbnail;
        statusBackground = binding.statusBackground;
        statusText = binding.statusText;
    }
}
