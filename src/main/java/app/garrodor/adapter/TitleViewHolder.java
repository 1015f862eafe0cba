/*
 * Wraps a TextBannerBinding row, exposing its messageText as titleText; the banner root becomes
 * the holder's itemView.
 */
package app.garrodor.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.TextBannerBinding;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;

    public TitleViewHolder(TextBannerBinding binding) {
        super(binding.getRoot());
        titleText = binding.messageText;
    }
}
