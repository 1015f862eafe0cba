/*
 * Keeps the views of one blog list row so an adapter can switch between the header layout and the
 * compact layout and fill their texts and images without looking views up again. The constructor
 * takes the views in the order of their ids and stores each in a field named for how the adapter
 * uses it, and getRoot returns the rootLayout argument.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valdevel.component_design.RasioImageView;
import com.valdevel.component_design.image.ImageViewRounded;

/**
 * Views of item_blog: the large header variant (rl_header) and the compact row (ll_common). The
 * field names follow the adapter: titleText, dateText and statusText are the header's texts, and
 * headerTitle, headerDate and headerStatus the compact row's.
 */
public final class BlogItemBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout headerLayout;
    public final LinearLayout contentLayout;
    public final RasioImageView thumbnail;
    public final ImageViewRounded thumbnailRounded;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView headerTitle;
    public final TextView headerDate;
    public final TextView headerStatus;

    public BlogItemBinding(RelativeLayout root, ImageViewRounded ivBlog, RasioImageView ivHeader,
            LinearLayout llCommon, RelativeLayout rlHeader, RelativeLayout rootLayout, TextView tvBlogDate,
            TextView tvBlogTitle, TextView tvHeaderDate, TextView tvHeaderStatus, TextView tvHeaderTitle,
            TextView tvStatus) {
        // Names cross here: tvBlogTitle is stored as headerTitle and tvHeaderTitle as titleText,
        // and the date and status views the same way, so editing one of these lines moves a text
        // into the other layout on screen.
        this.rootView = rootLayout;
        this.thumbnailRounded = ivBlog;
        this.thumbnail = ivHeader;
        this.contentLayout = llCommon;
        this.headerLayout = rlHeader;
        this.headerDate = tvBlogDate;
        this.headerTitle = tvBlogTitle;
        this.dateText = tvHeaderDate;
        this.statusText = tvHeaderStatus;
        this.titleText = tvHeaderTitle;
        this.headerStatus = tvStatus;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
