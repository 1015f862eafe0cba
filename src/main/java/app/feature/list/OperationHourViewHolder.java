/*
 * Keeps the two text views of an operating-hour row from its binding: the day label and the value
 * text that carries the status line.
 */
package app.feature.list;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import view.binding.RowViewBinding;

public final class OperationHourViewHolder extends RecyclerView.ViewHolder {
    public final TextView dayView;
    public final TextView hourView;

    public OperationHourViewHolder(@NonNull RowViewBinding binding) {
        super(binding.layout);
        this.dayView = binding.labelText;
        this.hourView = binding.valueText;
    }
}
