/*
 * Holds a section header row's title view and its right-side layout, both taken from the header
 * binding and stored as titleText and container.
 */
package app.blog.list;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.HeaderBinding;

public final class LocalGovtSectionViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final TextView titleText;

    public LocalGovtSectionViewHolder(HeaderBinding binding) {
        super(binding.getRoot());
        this.container = binding.rightLayout;
        this.titleText = binding.titleText;
    }
}
