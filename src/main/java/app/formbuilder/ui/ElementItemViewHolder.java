/*
 * Row holder that keeps the layout and three text views taken from a GroupInformationBinding. The
 * binding's root is used as the item view, so binding code can fill these views without looking
 * them up again.
 */
package app.formbuilder.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import formbinding.GroupInformationBinding;

public final class ElementItemViewHolder extends RecyclerView.ViewHolder {
	public final LinearLayout layout;
	public final TextView titleText;
	public final TextView detailText;
	public final TextView valueText;

	public ElementItemViewHolder(GroupInformationBinding binding) {
		super(binding.root);
		this.layout = binding.layout;
		this.titleText = binding.titleText;
		this.detailText = binding.detailText;
		this.valueText = binding.valueText;
	}
}
