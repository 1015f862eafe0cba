/*
 * Shows highlighted blog items as cards. Each card gets its thumbnail, loaded together with a
 * progress bar, plus a title and a description rendered from HTML. Only a tap on the image is
 * handled: HighlightClickListener passes the bind-time position and the item to the onItemClick
 * function supplied by the caller.
 */
package app.blog.list;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageUtils;
import app.resources8.DrawableIds;
import app.resources3.ResourceIds;
import app.resources8.LayoutResourceIds;
import app.ui.binding2.HighlightBinding;
import androidx.viewbinding.ViewBindings;
import com.valdevel.component_design.RasioImageView;
import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_utils.data.BlogDomainDao;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HighlightAdapter extends RecyclerView.Adapter {
    public final List items;
    /**
     * Called with the bound position and item; its Unit result is ignored.
     */
    public final Function2 onItemClick;

    public HighlightAdapter(List<BlogDomainDao> items, Function2<? super Integer, ? super BlogDomainDao, Unit> onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HighlightViewHolder holder2 = (HighlightViewHolder) holder;
        BlogDomainDao dao = (BlogDomainDao) this.items.get(position);
        ValdevelApp.Companion.getClass();
        // Loads the thumbnail with this card's progress bar and image view, passing ic_app for
        // both drawable arguments.
        ImageUtils.loadImageWithCallback(ValdevelApp.application, dao.getThumbnailPath(), null, Boolean.TRUE, holder2.progressBar, holder2.image, DrawableIds.ic_app,
                DrawableIds.ic_app, null);
        // The flags overload of Html.fromHtml exists from API 24, and flag 0 is
        // FROM_HTML_MODE_LEGACY. Older devices use the single-argument form, so markup in the
        // title and content renders as styled text on both paths.
        if (Build.VERSION.SDK_INT >= 24) {
            holder2.titleText.setText(Html.fromHtml(dao.getTitle(), 0));
            holder2.descText.setText(Html.fromHtml(dao.getContent(), 0));
        } else {
            holder2.titleText.setText(Html.fromHtml(dao.getTitle()));
            holder2.descText.setText(Html.fromHtml(dao.getContent()));
        }
        // The position captured here is the one at bind time. If items are inserted or removed
        // without a rebind, a click reports that older position.
        holder2.image.setOnClickListener(new HighlightClickListener(holder2.image, this, position, dao));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_highlight_blog must be a CardView, because it is cast to one when the
        // binding is built.
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutResourceIds.item_highlight_blog, parent, false);
        // id tracks the last lookup, so the exception thrown at the end names the child view that
        // was not found.
        int id = ResourceIds.iv_news;
        RasioImageView ivNews = (RasioImageView) ViewBindings.findChildViewById(v, id);
        if (ivNews != null) {
            id = ResourceIds.pb_loading;
            ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(v, id);
            if (pbLoading != null) {
                id = ResourceIds.tv_desc;
                TextView tvDesc = (TextView) ViewBindings.findChildViewById(v, id);
                if (tvDesc != null) {
                    id = ResourceIds.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(v, id);
                    if (tvTitle != null) {
                        HighlightBinding binding = new HighlightBinding((CardView) v, ivNews, pbLoading, tvDesc, tvTitle);
                        return new HighlightViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
