/*
 * Holds the row layout, status view, unsent label and title view from an ItemGroupBinding. The
 * title is the binding's answer view, which FormItemAdapter fills with each form's description or
 * title.
 */
package app.formbuilder.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import formbinding.ItemGroupBinding;

public final class GroupItemViewHolder extends RecyclerView.ViewHolder {
	public final LinearLayout layout;
	public final TextView titleText;
	public final View statusView;
	public final TextView unsentText;

	public GroupItemViewHolder(ItemGroupBinding binding) {
		super(binding.root);
		this.layout = binding.layout;
		this.titleText = binding.answerText;
		this.statusView = binding.statusView;
		this.unsentText = binding.unsentText;
	}
}
