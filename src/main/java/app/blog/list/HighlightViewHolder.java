/*
 * Keeps the four views of a highlight card, taken from its binding, so HighlightAdapter can load
 * the image with its progress bar and set the title and description without looking views up
 * again.
 */
package app.blog.list;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.HighlightBinding;
import com.valdevel.component_design.RasioImageView;

public final class HighlightViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final RasioImageView image;
    public final TextView titleText;
    public final TextView descText;

    public HighlightViewHolder(HighlightBinding binding) {
        super(binding.getRoot());
        this.image = binding.image;
        this.titleText = binding.titleText;
        this.descText = binding.descText;
        this.progressBar = binding.progressBar;
    }
}
