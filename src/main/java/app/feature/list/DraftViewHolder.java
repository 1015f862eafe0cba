/*
 * Holds the row views a draft binding provides: the service-name text, the update-time text and
 * the layout that receives clicks.
 */
package app.feature.list;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import view.binding.SummaryViewBinding;

public class DraftViewHolder extends RecyclerView.ViewHolder {

    public final TextView serviceNameView;
    public final LinearLayout rootLayout;
    public final TextView updatedAtView;

    public DraftViewHolder(@NonNull SummaryViewBinding binding) {
        // The binding's top layout becomes the item view that RecyclerView recycles, while its
        // bottom layout is kept separately as the click target.
        super(binding.topLayout);
        this.rootLayout = binding.bottomLayout;
        this.updatedAtView = binding.countText;
        this.serviceNameView = binding.titleText;
    }


}
