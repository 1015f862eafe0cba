/*
 * Keeps the views a menu row needs from its binding: the layout used for clicks and margins, the
 * icon, the initial text and the name text.
 */
package app.feature.list;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import view.binding.ItemViewBinding;

public class MenuViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout rootLayout;
    public final AppCompatImageView iconView;
    public final TextView initialView;
    public final TextView nameView;

    public MenuViewHolder(@NonNull ItemViewBinding binding) {
        super(binding.rootLayout);
        this.rootLayout = binding.badgeLayout;
        this.iconView = binding.icon;
        this.initialView = binding.subtitleText;
        this.nameView = binding.titleText;
    }
}
