package app.ui.listeners;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.net.Uri;
import android.text.TextUtils;


import com.valdevel.feature_utils.ui.blog.details.BlogDetailFragment;

import app.text.StringUtils;
import app.text.StringUtils2;

/**
 * The blog detail's branches of the merged PageWebViewClient (kind 2) and FragmentClickListener
 * (kind 1), moved here so they build with their screen.
 */
public final class BlogDetailListeners {
    private BlogDetailListeners() {
    }

    /** PageWebViewClient kind 2. */
    public static final class PageClient extends ScreenPageClient<BlogDetailFragment> {
        public PageClient(BlogDetailFragment target) {
            super(target);
        }

        @Override
        public final void onLoadResource(WebView webView, String str) {
            super.onLoadResource(webView, str);
            try {
                // Prefixing with "" turns a null URL into the text "null", so the contains and
                // replace calls below always get a non-null string.
                String str2 = "" + str;
                BlogDetailFragment blogDetailFragment = (BlogDetailFragment) this.target;
                // The WebView is hidden on every resource load and page elements are hidden
                // again. It becomes visible only in onPageFinished, and only when the device
                // is online.
                blogDetailFragment.getBinding().webView.setVisibility(View.GONE);
                BlogDetailFragment.Companion.hideWebElements(blogDetailFragment);
                // currentUrl changes only when the loaded resource URL contains urlToReplace.
                // Otherwise it keeps its previous value.
                if (StringUtils2.contains(str2, blogDetailFragment.blogApiUrl, false)) {
                    blogDetailFragment.pageUrl = StringUtils.replace(str2, blogDetailFragment.blogApiUrl, blogDetailFragment.blogReadUrl, false);
                }
                // Debounce: only the last resource load within a second triggers the callback.
                if (blogDetailFragment.pendingCallback != null) {
                    blogDetailFragment.handler.removeCallbacks(blogDetailFragment.pendingCallback);
                }
                // The delay is 1000 ms. Each new resource load cancels the previous pending
                // runnable first, so only one is ever queued on the handler.
                blogDetailFragment.pendingCallback = () -> {
                    BlogDetailFragment.Companion.hideWebElements(blogDetailFragment);
                    blogDetailFragment.getBinding().webView.setVisibility(View.VISIBLE);
                    blogDetailFragment.getBinding().progressBar.setVisibility(View.GONE);
                };
                blogDetailFragment.handler.postDelayed(blogDetailFragment.pendingCallback, 1000);
                return;
            } catch (Exception unused) {
                return;
            }
        }

        @Override
        protected void pageFinished(WebView webView, String str, BlogDetailFragment blogDetailFragment) {
            BlogDetailFragment.Companion.hideWebElements(blogDetailFragment);
            // The binding's WebView is checked before toggling views. When it is null, the
            // loading view is left as it is.
            showPageIfOnline(blogDetailFragment.getContext(), blogDetailFragment.getBinding().webView,
                    blogDetailFragment.getBinding().noConnectionView, blogDetailFragment.getBinding().loadingView);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Uri url2 = webResourceRequest.getUrl();
            // A null URL cancels the navigation. Otherwise the fragment decides whether the
            // link is taken over.
            if (webResourceRequest.getUrl() == null) {
                return true;
            }
            return BlogDetailFragment.Companion.shouldOverrideUrl((BlogDetailFragment) this.target, url2.toString());
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
            return !TextUtils.isEmpty(str) ? BlogDetailFragment.Companion.shouldOverrideUrl((BlogDetailFragment) this.target, str) : true;
        }
    }

    /** FragmentClickListener kind 1. */
    public static final class ReloadClick implements View.OnClickListener {
        public final BlogDetailFragment target;

        public ReloadClick(BlogDetailFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            // Reloads the current WebView page rather than refetching data.
            ScreenPageClient.reload(target.getBinding().webView, target.getBinding().loadingView);
        }
    }
}
