/*
 * Holds direct references to the views of one blog list row, taken once from the generated binding
 * so binding a row never searches the view tree again. BlogListAdapter writes thumbnail,
 * titleText, dateText and statusText in its header branch, and thumbnailRounded plus the
 * header-prefixed text views in its other branch.
 */
package app.blog.list;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.BlogItemBinding;
import com.valdevel.component_design.RasioImageView;
import com.valdevel.component_design.image.ImageViewRounded;

public final class BlogItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Row view that the adapter tags with the item id and gives the click listener.
     */
    public final RelativeLayout root;
    public final RelativeLayout headerLayout;
    public final LinearLayout contentLayout;
    public final TextView headerTitle;
    public final TextView headerDate;
    public final TextView headerStatus;
    public final RasioImageView thumbnail;
    public final ImageViewRounded thumbnailRounded;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView statusText;

    public BlogItemViewHolder(BlogItemBinding binding) {
        super(binding.getRoot());
        this.root = binding.rootView;
        this.headerLayout = binding.headerLayout;
        this.thumbnail = binding.thumbnail;
        this.dateText = binding.dateText;
        this.titleText = binding.titleText;
        this.statusText = binding.statusText;
        this.contentLayout = binding.contentLayout;
        this.thumbnailRounded = binding.thumbnailRounded;
        this.headerTitle = binding.headerTitle;
        this.headerDate = binding.headerDate;
        this.headerStatus = binding.headerStatus;
    }
}
