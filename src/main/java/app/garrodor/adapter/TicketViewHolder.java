/*
 * Wraps one inflated service row so an adapter reaches its views through plain final fields
 * instead of going through the binding. The constructor roots the holder at binding.getRoot() and
 * copies each binding view into a field once, so every later bind reuses the same view references.
 */
package app.garrodor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdevel.component_design.image.CircleImageView;

import ui.binding.ItemServicesBinding;

/**
 * Holds the views of one service row (item_services) under the names CategoryAdapter passes to
 * CategoryViewBinder.bind, in its order: OPD header, row, title, description, icon, initial, the
 * hours row, its hours text, the info button and the estimate text.
 */
public final class TicketViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final LinearLayout rootLayout;
    public final TextView categoryView;
    public final TextView dateView;
    public final CircleImageView avatarView;
    public final TextView newCommentView;
    public final LinearLayout statusLayout;
    public final TextView statusView;
    public final ImageView iconView;
    public final TextView descriptionView;

    /**
     * Field names differ from the layout ids they hold: for example, categoryView holds titleText
     * and dateView holds descriptionText. When changing what a field shows, go by these
     * assignments, not by the names.
     */
    public TicketViewHolder(ItemServicesBinding binding) {
        super(binding.getRoot());
        this.titleText = binding.opdText;
        this.rootLayout = binding.parentLayout;
        this.categoryView = binding.titleText;
        this.dateView = binding.descriptionText;
        this.avatarView = binding.serviceImage;
        this.newCommentView = binding.initialText;
        this.statusLayout = binding.infoLayout;
        this.statusView = binding.dradaNexText;
        this.iconView = binding.infoImage;
        this.descriptionView = binding.estimationText;
    }
}
