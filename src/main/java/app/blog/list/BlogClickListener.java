/*
 * Handles a tap on a blog list row. It records the click, then opens that row's detail screen
 * through the fragment that owns the adapter, building the link from a string resource, the item
 * id and the URI-encoded title.
 */
package app.blog.list;

import android.net.Uri;
import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_utils.data.BlogDomainDao;
import com.valdevel.feature_utils.ui.blog.BlogFragment;

import app.resources8.StringIds;
import tracking.ClickTracker;

public final class BlogClickListener implements View.OnClickListener {
    public final BlogListAdapter adapter;
    public final BlogDomainDao dao;

    public BlogClickListener(View v, BlogListAdapter adapter, BlogDomainDao dao) {
        this.adapter = adapter;
        this.dao = dao;
    }

    @Override
    public void onClick(View v) {
        if (v.getContext() != null) {
            ClickTracker.track(v, ValdevelApp.Companion, v);
        }
        // The adapter's listener must be a BlogFragment; any other implementation makes this cast
        // throw ClassCastException.
        Object listener = adapter.listener;
        BlogFragment fragment = (BlogFragment) listener;
        // When the fragment no longer has a view, the tap is tracked but no navigation happens.
        if (fragment.getView() != null) {
            // The detail link is built from a string resource filled with the item id and encoded title.
            Uri uri = Uri.parse(
                    fragment.getString(StringIds.feature_tax_utils_blog_detail, dao.getId(), Uri.encode(dao.getTitle())));
            fragment.navigateToUri(uri, true);
        }
    }
}
