/*
 * Feeds a vertical list of blog items into a RecyclerView. onCreateViewHolder inflates one row
 * layout that holds both a header-style section and a content-style section, and wraps its views
 * in a BlogItemViewHolder. onBindViewHolder picks one section per position and hides the other. It
 * fills the visible section with the item's thumbnail, title, formatted date and publish badge,
 * then attaches a BlogClickListener. That listener reads the adapter's listener field back to
 * navigate, so the adapter and each click listener share it.
 */
package app.blog.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.endpoints.ApiEndpoints;
import app.files.DateUtils;
import app.image.ImageUtils;
import app.resources8.ColorIds;
import app.resources8.DrawableIds;
import app.resources3.ResourceIds;
import app.resources8.LayoutResourceIds;
import app.resources8.StringIds;
import app.ui.binding2.BlogItemBinding;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import com.valdevel.component_design.RasioImageView;
import com.valdevel.component_design.image.ImageViewRounded;
import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_utils.data.BlogDomainDao;

import java.util.List;

public final class BlogListAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, read by position; each element is cast to BlogDomainDao on bind. It is stored
     * as given, not copied, so later changes to it show only once the caller notifies the adapter.
     */
    public final List items;
    /**
     * Also read by BlogClickListener, which casts it to BlogFragment to navigate.
     */
    public final BlogItemListener listener;
    /**
     * When false, every row uses the content section.
     */
    public final boolean showHeaders;
    /**
     * Only decides whether the status badge is visible; the badge text and colors are set either
     * way.
     */
    public final boolean showStatus;

    public BlogListAdapter(BlogItemListener listener, List<BlogDomainDao> items,
            boolean showHeaders, boolean showStatus) {
        this.listener = listener;
        this.items = items;
        this.showHeaders = showHeaders;
        this.showStatus = showStatus;
    }

    /**
     * Any status other than ApiEndpoints.ticketStatusOne keeps the defaults: unpublish text in
     * black_2 on a grey_3 tint. A matching status switches to publish text in green_2 on green_5.
     * The strings and colors come from the application context.
     */
    public static void bindPublishStatus(TextView view, int status) {
        ValdevelApp.Companion.getClass();
        String text = ValdevelApp.application.getString(StringIds.unpublish);
        int textColor = ColorIds.black_2;
        int bgColor = ColorIds.grey_3;
        if (status == ApiEndpoints.ticketStatusOne) {
            textColor = ColorIds.green_2;
            bgColor = ColorIds.green_5;
            text = ValdevelApp.application.getString(StringIds.publish);
        }
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(ValdevelApp.application, textColor));
        // Colors the background through a tint list, so the view's background drawable keeps its
        // shape and only its color changes.
        view.setBackgroundTintList(ContextCompat.getColorStateList(ValdevelApp.application, bgColor));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlogItemViewHolder holder2 = (BlogItemViewHolder) holder;
        // Throws ClassCastException if the element at this position is not a BlogDomainDao.
        BlogDomainDao dao = (BlogDomainDao) items.get(position);

        // Every tenth item is shown with the large header layout
        boolean isHeader = showHeaders && (position == 0 || position % 10 == 0);

        // With showHeaders on, positions 0, 10 and 20 take this branch, and positions 1 to 9 take
        // the other. Both branches set both visibilities, because a recycled holder may still show
        // the section from its previous position.
        if (isHeader) {
            holder2.headerLayout.setVisibility(View.VISIBLE);
            holder2.contentLayout.setVisibility(View.GONE);

            ValdevelApp.Companion.getClass();
            // Loads the thumbnail into the ratio image view, passing ic_app for both drawable
            // arguments.
            ImageUtils.loadImage(ValdevelApp.application, dao.getThumbnailPath(), holder2.thumbnail,
                    DrawableIds.ic_app, DrawableIds.ic_app);

            holder2.titleText.setText(dao.getTitle());
            // The pattern gives a two-digit day, the full month name, a four-digit year and
            // 24-hour hours and minutes.
            holder2.dateText.setText(DateUtils.formatTimestamp(dao.getCreatedAt(), "dd MMMM yyyy HH:mm"));

            // Visibility follows showStatus, but the badge is still styled below so it is correct
            // whenever it is shown.
            holder2.statusText.setVisibility(showStatus ? View.VISIBLE : View.GONE);
            bindPublishStatus(holder2.statusText, dao.getStatus());
        } else {
            holder2.headerLayout.setVisibility(View.GONE);
            holder2.contentLayout.setVisibility(View.VISIBLE);

            ValdevelApp.Companion.getClass();
            // This branch uses the rounded image view instead of the ratio image view.
            ImageUtils.loadImage(ValdevelApp.application, dao.getThumbnailPath(), holder2.thumbnailRounded,
                    DrawableIds.ic_app, DrawableIds.ic_app);

            holder2.headerTitle.setText(dao.getTitle());
            holder2.headerDate.setText(DateUtils.formatTimestamp(dao.getCreatedAt(), "dd MMMM yyyy HH:mm"));

            holder2.headerStatus.setVisibility(showStatus ? View.VISIBLE : View.GONE);
            bindPublishStatus(holder2.headerStatus, dao.getStatus());
        }

        View v = holder2.root;
        // Tags the row with its id; for example, id 42 gives "adapter blog 42".
        v.setTag("adapter blog " + dao.getId());
        // A new listener is created on every bind to capture this position's item. It replaces the
        // listener left from the view's previous item when the view is recycled.
        v.setOnClickListener(new BlogClickListener(v, this, dao));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching the view; RecyclerView adds it to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutResourceIds.item_blog, parent, false);
        // id always holds the id of the last lookup. When a lookup returns null, the exception at
        // the end therefore names exactly that missing view.
        int id = ResourceIds.iv_blog;
        ImageViewRounded ivBlog = (ImageViewRounded) ViewBindings.findChildViewById(v, id);
        if (ivBlog != null) {
            id = ResourceIds.iv_header;
            RasioImageView ivHeader = (RasioImageView) ViewBindings.findChildViewById(v, id);
            if (ivHeader != null) {
                id = ResourceIds.ll_common;
                LinearLayout llCommon = (LinearLayout) ViewBindings.findChildViewById(v, id);
                if (llCommon != null) {
                    id = ResourceIds.rl_header;
                    RelativeLayout rlHeader = (RelativeLayout) ViewBindings.findChildViewById(v, id);
                    if (rlHeader != null) {
                        // The inflated root must be a RelativeLayout; it is passed to the binding
                        // in two argument positions.
                        RelativeLayout rootLayout = (RelativeLayout) v;
                        id = ResourceIds.tv_blog_date;
                        TextView tvBlogDate = (TextView) ViewBindings.findChildViewById(v, id);
                        if (tvBlogDate != null) {
                            id = ResourceIds.tv_blog_title;
                            TextView tvBlogTitle = (TextView) ViewBindings.findChildViewById(v, id);
                            if (tvBlogTitle != null) {
                                id = ResourceIds.tv_header_date;
                                TextView tvHeaderDate = (TextView) ViewBindings.findChildViewById(v, id);
                                if (tvHeaderDate != null) {
                                    id = ResourceIds.tv_header_status;
                                    TextView tvHeaderStatus = (TextView) ViewBindings.findChildViewById(v, id);
                                    if (tvHeaderStatus != null) {
                                        id = ResourceIds.tv_header_title;
                                        TextView tvHeaderTitle = (TextView) ViewBindings.findChildViewById(v, id);
                                        if (tvHeaderTitle != null) {
                                            id = ResourceIds.tv_status;
                                            TextView tvStatus = (TextView) ViewBindings.findChildViewById(v, id);
                                            if (tvStatus != null) {
                                                BlogItemBinding binding = new BlogItemBinding(rootLayout, ivBlog,
                                                        ivHeader, llCommon, rlHeader, rootLayout, tvBlogDate,
                                                        tvBlogTitle, tvHeaderDate, tvHeaderStatus, tvHeaderTitle,
                                                        tvStatus);
                                                return new BlogItemViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent; every success path returns inside the
        // nested checks.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
