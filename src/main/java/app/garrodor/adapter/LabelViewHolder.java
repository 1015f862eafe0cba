/*
 * Holds a filter row's label and inner layout. The item view is the binding's first layout, while
 * root points to its second layout.
 */
package app.garrodor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ItemPrivaraFilterBinding;

public final class LabelViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout root;
    public final TextView labelView;

    public LabelViewHolder(ItemPrivaraFilterBinding binding) {
        super(binding.firstLayout);

        this.root = binding.secondLayout;
        labelView = binding.titleText;
    }
}
