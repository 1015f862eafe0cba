/*
 * Records a tap on a highlight image, then passes the position and item captured at bind time to
 * the adapter's onItemClick function.
 */
package app.blog.list;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_utils.data.BlogDomainDao;

import tracking.ClickTracker;

public final class HighlightClickListener implements View.OnClickListener {
    public final HighlightAdapter adapter;
    public final int position;
    public final BlogDomainDao dao;

    public HighlightClickListener(View v, HighlightAdapter adapter, int position, BlogDomainDao dao) {
        this.adapter = adapter;
        this.position = position;
        this.dao = dao;
    }

    @Override
    public void onClick(final View v) {
        if (v.getContext() != null) {
            ClickTracker.track(v, ValdevelApp.Companion, v);
        }
        // The position is boxed to Integer for the Kotlin function call.
        adapter.onItemClick.invoke(position, dao);
    }
}
