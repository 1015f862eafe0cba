/*
 * Shows blog items as fixed-width cards in a horizontal list. Each bind sets the card width to
 * itemWidth, gives the first and last cards a wider outer margin, and fills the image, title and
 * formatted date. It also sets a HomeBlogClickListener that navigates through the callback host.
 * onCreateViewHolder checks that each required child exists and throws an exception naming the
 * first one that is missing.
 */
package app.blog.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.files.DateUtils;
import app.image.ImageUtils;
import app.resources8.DrawableIds;
import app.resources3.ResourceIds;
import app.resources8.IntegerResourceIds;
import app.resources8.LayoutResourceIds;
import app.home.ui.BlogHost;
import app.ui.DensityUtils;
import app.ui.binding2.BlogHorizontalBinding;
import androidx.viewbinding.ViewBindings;
import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_utils.data.BlogDomainDao;

import java.util.List;

public final class HorizontalBlogAdapter extends RecyclerView.Adapter {
    /**
     * Card width in pixels, written straight into the layout params on every bind.
     */
    public final int itemWidth;
    public final List items;
    /**
     * Read back by HomeBlogClickListener, which requires it to be a HomeFragment.
     */
    public final BlogHost callback;

    public HorizontalBlogAdapter(BlogHost callback, List<BlogDomainDao> items, int itemWidth) {
        this.callback = callback;
        this.items = items;
        this.itemWidth = itemWidth;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HorizontalBlogViewHolder holder = (HorizontalBlogViewHolder) viewHolder;
        BlogDomainDao dao = (BlogDomainDao) items.get(position);

        // Width and margins go on the same params object, so it must be a MarginLayoutParams;
        // RecyclerView's own LayoutParams extend that class.
        ViewGroup.LayoutParams params = holder.card.getLayoutParams();
        params.width = this.itemWidth;
        holder.card.setLayoutParams(params);

        // Outer items get the larger margin on their outside edge
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
        ValdevelApp.Companion.getClass();
        Context context = ValdevelApp.application;
        // Both margins come from integer resources read as dp values and converted to pixels on
        // every bind.
        int largeMargin = DensityUtils.dpToPx(context.getResources().getInteger(IntegerResourceIds.integer_16));
        int smallMargin = DensityUtils.dpToPx(context.getResources().getInteger(IntegerResourceIds.integer_4));

        // With three items, position 0 gets a large left and small right margin, position 1 small
        // margins on both sides, and position 2 a small left and large right margin. A single item
        // takes only this first branch, so it gets a large left and small right margin.
        if (position == 0) {
            marginParams.leftMargin = largeMargin;
            marginParams.rightMargin = smallMargin;
        } else if (position == items.size() - 1) {
            marginParams.leftMargin = smallMargin;
            marginParams.rightMargin = largeMargin;
        } else {
            marginParams.leftMargin = smallMargin;
            marginParams.rightMargin = smallMargin;
        }
        // Setting the params again makes the margin changes take effect.
        holder.card.setLayoutParams(params);

        ImageUtils.loadImage(ValdevelApp.application, dao.getThumbnailPath(), holder.image,
                DrawableIds.ic_app, DrawableIds.ic_app);
        holder.titleText.setText(dao.getTitle());
        holder.dateText.setText(DateUtils.formatTimestamp(dao.getCreatedAt(), "dd MMMM yyyy HH:mm"));

        View v = holder.card;
        // The tag text is "adapter blog " plus the id, for example "adapter blog 7".
        v.setTag("adapter blog " + dao.getId());
        // A new listener on every bind keeps the click tied to this position's item after the view
        // is recycled.
        v.setOnClickListener(new HomeBlogClickListener(v, this, dao));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutResourceIds.item_blog_horizontal, parent, false);
        // The inflated root must be a CardView; it serves both as the binding root and as the
        // card.
        CardView card = (CardView) v;
        int id = ResourceIds.iv_blog;
        ImageView ivBlog = (ImageView) ViewBindings.findChildViewById(v, id);
        if (ivBlog != null) {
            id = ResourceIds.tv_blog_date;
            TextView tvBlogDate = (TextView) ViewBindings.findChildViewById(v, id);
            if (tvBlogDate != null) {
                id = ResourceIds.tv_blog_title;
                TextView tvBlogTitle = (TextView) ViewBindings.findChildViewById(v, id);
                if (tvBlogTitle != null) {
                    BlogHorizontalBinding binding = new BlogHorizontalBinding(card, card, ivBlog, tvBlogDate, tvBlogTitle);
                    return new HorizontalBlogViewHolder(binding);
                }
            }
        }
        // id names the lookup that failed, because it moves forward only after each lookup
        // succeeds.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
