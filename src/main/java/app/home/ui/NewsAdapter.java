/*
 * Lists news posts in a RecyclerView and reports taps through a callback that receives a position
 * and a post. onCreateViewHolder inflates the news card and requires four child views before
 * building a NewsItemBinding and a NewsViewHolder. onBindViewHolder loads the thumbnail and sets
 * the title and last-update text. It then gives the card a NewsClickListener, which calls
 * onItemClick.
 */
package app.home.ui;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NewsItemBinding;
import app.image.ImageUtils;
import app.resources6.DrawableIds;
import app.resources6.LayoutResources;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

import com.valdevel.component_design.RasioImageView;
import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_miterio.data.MiteRioNewsDomainDao;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewsAdapter extends RecyclerView.Adapter {

    public final List items;
    /**
     * Read by NewsClickListener, which passes the position and post captured when the row was
     * bound.
     */
    public final Function2 onItemClick;

    public NewsAdapter(List<MiteRioNewsDomainDao> items,
            Function2<? super Integer, ? super MiteRioNewsDomainDao, Unit> onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder viewHolder = (NewsViewHolder) holder;
        MiteRioNewsDomainDao news = (MiteRioNewsDomainDao) items.get(position);
        Application application = ValdevelApp.application;
        ImageUtils.loadImage(application, news.getPost_thumb_middle(), viewHolder.image, DrawableIds.ic_app, DrawableIds.ic_app);
        viewHolder.title.setText(news.getPost_title());
        viewHolder.date.setText(news.getPost_last_update());
        // A new listener is created on every bind. A recycled card therefore reports the position
        // and post it was last bound to. The position is not refreshed if items shift without a
        // rebind.
        viewHolder.cardView.setOnClickListener(new NewsClickListener(viewHolder.cardView, NewsAdapter.this, position, news));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.item_news, parent, false);
        // Each lookup updates the id so a missing view can be reported by name
        int id = ViewIds.iv_news;
        RasioImageView ivNews = (RasioImageView) ViewBindings.findChildViewById(v, id);
        if (ivNews != null) {
            // The inflated root is itself the card, so it is cast rather than looked up.
            CardView cardNews = (CardView) v;
            id = ViewIds.tv_news;
            TextView tvNews = (TextView) ViewBindings.findChildViewById(v, id);
            if (tvNews != null) {
                id = ViewIds.tv_news_date;
                TextView tvNewsDate = (TextView) ViewBindings.findChildViewById(v, id);
                if (tvNewsDate != null) {
                    id = ViewIds.tv_news_uploader;
                    // The uploader view must be present, but it is not kept. The binding has no
                    // slot for it, yet a layout without it still fails here.
                    if ((TextView) ViewBindings.findChildViewById(v, id) != null) {
                        // cardNews fills both the root slot and the card slot.
                        NewsItemBinding binding = new NewsItemBinding(cardNews, ivNews, cardNews, tvNews, tvNewsDate);
                        return new NewsViewHolder(binding);
                    }
                }
            }
        }
        // id names the first missing view. For example, if tv_news_date is absent, the message
        // names tv_news_date.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
