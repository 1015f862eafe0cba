/*
 * Holds the views of one upload-file card, taken from an UploadFileBinding. The holder's names
 * differ from the binding's: titleText is fileName, container is downloadTemplate, subtitleText is
 * fileHint, detailText is cancel and thumbnail is uploadIcon. Code using this holder must go by
 * these pairings.
 */
package app.garrodor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.UploadFileBinding;

public final class CardItemViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final TextView titleText;
    public final LinearLayout container;
    public final TextView subtitleText;
    public final TextView detailText;
    public final AppCompatImageView thumbnail;

    public CardItemViewHolder(UploadFileBinding binding) {
        super(binding.root);
        card = binding.attachCard;
        titleText = binding.fileName;
        container = binding.downloadTemplate;
        subtitleText = binding.fileHint;
        detailText = binding.cancel;
        thumbnail = binding.uploadIcon;
    }
}
