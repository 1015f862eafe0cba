/*
 * Handles a tap on a blog card by recording the click and then opening the blog detail screen. The
 * target URI comes from a string template filled with the blog's id and its encoded title. The
 * hosting fragment is taken from the adapter's owner, which must be a CustomHomeFragment or the
 * cast throws.
 */
package app.home.ui;

import android.net.Uri;
import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_utils.data.BlogDomainDao;

import id.fendador.miterio.ui.home.CustomHomeFragment;

import app.resources6.StringIds;
import tracking.ClickTracker;

public final class BlogClickListener implements View.OnClickListener {

    public final BlogAdapter adapter;
    public final BlogDomainDao blog;

    public BlogClickListener(View view, BlogAdapter adapter, BlogDomainDao blog) {
        this.adapter = adapter;
        this.blog = blog;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }

        CustomHomeFragment fragment = (CustomHomeFragment) adapter.owner;
        // Navigation runs only while the fragment still has a view, so a tap that arrives after
        // the view is gone does nothing beyond tracking.
        if (fragment.getView() != null) {
            BlogDomainDao blog = this.blog;
            // The title is encoded before it is passed into the link template.
            Uri uri = Uri.parse(fragment.getString(
                StringIds.feature_tax_utils_blog_detail, blog.getId(),
                Uri.encode(blog.getTitle())
            ));
            fragment.navigateToUri(uri, true);
        }
    }
}
