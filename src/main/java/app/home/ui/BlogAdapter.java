/*
 * Binds a list of blog entries to fixed-width cards in a RecyclerView, each showing a thumbnail, a
 * title and a formatted creation time. onCreateViewHolder inflates the card layout and looks up
 * its three child views. onBindViewHolder sizes and spaces each card by its position and fills it.
 * Each card's tap goes to a BlogClickListener that carries this adapter and the bound entry, and
 * that listener later casts owner to reach the hosting fragment.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevel.component_design.RasioImageView;
import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_utils.data.BlogDomainDao;

import java.util.List;

import app.files.DateUtils;
import app.home.databinding.BlogItemBinding;
import app.image.ImageUtils;
import app.resources6.LayoutResources;
import app.resources6.ViewIds;
import app.resources8.DrawableIds;
import app.resources8.IntegerResourceIds;
import app.ui.DensityUtils;
import androidx.viewbinding.ViewBindings;

public final class BlogAdapter extends RecyclerView.Adapter<BlogViewHolder> {

    public final BlogHost owner;
    public final List<BlogDomainDao> blogs;
    /**
     * Width in pixels forced onto every card at bind time, so all cards share one width whatever
     * the layout file declares.
     */
    public final int itemWidth;

    public BlogAdapter(BlogHost owner, List<BlogDomainDao> blogs, int itemWidth) {
        this.owner = owner;
        this.blogs = blogs;
        this.itemWidth = itemWidth;
    }

    @Override
    public final BlogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.item_info, parent, false);
        CardView card = (CardView) view;
        int id = ViewIds.iv_blog;
        // Each child is looked up in turn while id tracks the one being sought; if a lookup
        // returns null, control falls out of the nested ifs with id still on the missing view, so
        // the exception below names it.
        RasioImageView image = (RasioImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = ViewIds.tv_blog_date;
            TextView date = (TextView) ViewBindings.findChildViewById(view, id);
            if (date != null) {
                id = ViewIds.tv_blog_title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    // The card is passed twice because it is both the binding's root and its card
                    // field.
                    return new BlogViewHolder(new BlogItemBinding(card, card, image, date, title));
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(BlogViewHolder holder, int position) {
        BlogDomainDao v = blogs.get(position);

        View card = holder.card;
        // The card's existing params are edited in place; the same object is then cast to margin
        // params, so the parent layout must supply MarginLayoutParams or the cast throws.
        ViewGroup.LayoutParams params = card.getLayoutParams();
        params.width = itemWidth;
        card.setLayoutParams(params);

        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) params;
        // Outer edges get the larger spacing and inner edges the smaller, both read from resources
        // as dp and converted to pixels. Position 0 gets the large left and small right margin,
        // the last gets the reverse, and every card between gets small margins on both sides; a
        // one-item list matches position 0 first and gets only the large left margin.
        int left = DensityUtils.dpToPx(ValdevelApp.application.getResources().getInteger(IntegerResourceIds.integer_16));
        int middle = DensityUtils.dpToPx(ValdevelApp.application.getResources().getInteger(IntegerResourceIds.integer_4));
        if (position == 0) {
            params2.leftMargin = left;
            params2.rightMargin = middle;
        } else if (position == blogs.size() - 1) {
            params2.leftMargin = middle;
            params2.rightMargin = left;
        } else {
            params2.leftMargin = middle;
            params2.rightMargin = middle;
        }

        // Setting the params again after changing the margins makes the card request a layout with
        // the new values.
        card.setLayoutParams(params);

        // The app icon serves as both the placeholder and the error image.
        ImageUtils.loadImage(ValdevelApp.application, v.getThumbnailPath(), holder.image, DrawableIds.ic_app, DrawableIds.ic_app);

        holder.title.setText(v.getTitle());
        holder.date.setText(DateUtils.formatTimestamp(v.getCreatedAt(), "dd MMMM yyyy HH:mm"));

        // The tag includes the blog id, so each card carries a distinct label.
        card.setTag("adapter blog " + v.getId());
        // A new listener is created on every bind, so a recycled card opens the blog it now shows
        // and not the one it showed before.
        card.setOnClickListener(new BlogClickListener(card, this, v));
    }

    @Override
    public final int getItemCount() {
        return blogs.size();
    }
}
