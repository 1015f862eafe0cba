/*
 * Handles a tap on one news card. It records the click with ClickTracker when the view has a
 * context, then always passes the captured position and post to the adapter's onItemClick.
 */
package app.home.ui;

import android.view.View;

import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_miterio.data.MiteRioNewsDomainDao;

public final class NewsClickListener implements View.OnClickListener {
    public final MiteRioNewsDomainDao news;
    public final NewsAdapter adapter;
    public final int position;

    /**
     * The view argument is not stored.
     */
    public NewsClickListener(View view, NewsAdapter adapter, int position, MiteRioNewsDomainDao news) {
        this.adapter = adapter;
        this.position = position;
        this.news = news;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) ClickTracker
                .track(view, ValdevelApp.Companion, view);
        adapter.onItemClick.invoke(position, news);
    }
}
