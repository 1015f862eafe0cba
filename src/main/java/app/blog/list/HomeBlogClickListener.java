/*
 * Handles a tap on a horizontal blog card on the home screen. It records the click, then opens the
 * item's detail link through the home fragment; the link is filled from a string resource with the
 * item id and URI-encoded title.
 */
package app.blog.list;

import android.net.Uri;
import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_utils.data.BlogDomainDao;

import app.ids.StringResources;
import id.fendador.feature_installer.ui.home.HomeFragment;
import tracking.ClickTracker;

public final class HomeBlogClickListener implements View.OnClickListener {
    public final HorizontalBlogAdapter adapter;
    public final BlogDomainDao dao;

    public HomeBlogClickListener(View v, HorizontalBlogAdapter adapter, BlogDomainDao dao) {
        this.adapter = adapter;
        this.dao = dao;
    }

    @Override
    public void onClick(final View v) {
        if (v.getContext() != null) {
            ClickTracker.track(v, ValdevelApp.Companion, v);
        }
        // The adapter's BlogHost callback must be a HomeFragment, or this cast throws
        // ClassCastException.
        Object callback = adapter.callback;
        HomeFragment fragment = (HomeFragment) callback;
        // When the fragment's view is gone, the tap is tracked but no navigation happens.
        if (fragment.getView() != null) {
            // The detail link is filled from a string resource with the item id and encoded title.
            Uri uri = Uri.parse(
                    fragment.getString(StringResources.feature_tax_utils_blog_detail, dao.getId(), Uri.encode(dao.getTitle())));
            fragment.navigateToUri(uri, true);
        }
    }
}
