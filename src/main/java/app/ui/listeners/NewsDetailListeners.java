package app.ui.listeners;

import android.view.View;
import android.webkit.WebView;

import id.fendador.miterio.ui.news.NewsDetailFragment;

import app.tasks.ScriptRunnable;

/**
 * The news detail's branches of the merged PageWebViewClient (kind 8) and FragmentClickListener
 * (kind 16), moved here so they build with their screen.
 */
public final class NewsDetailListeners {
    private NewsDetailListeners() {
    }

    /** PageWebViewClient kind 8. */
    public static final class PageClient extends ScreenPageClient<NewsDetailFragment> {
        public PageClient(NewsDetailFragment target) {
            super(target);
        }

        @Override
        protected void pageFinished(WebView webView, String str, NewsDetailFragment newsDetailFragment) {
            // The same one-second debounce as the web page screen: the finished URL goes to the
            // runnable, and any earlier pending one is cancelled first.
            ScriptRunnable task = new ScriptRunnable(str, newsDetailFragment, 18);
            debounce(newsDetailFragment.getHandler(), newsDetailFragment.getScriptRunnable(), task);
            newsDetailFragment.setScriptRunnable(task);
            newsDetailFragment.getBinding().loadingView.setVisibility(8);
        }
    }

    /** FragmentClickListener kind 16. */
    public static final class RetryClick implements View.OnClickListener {
        public final NewsDetailFragment target;

        public RetryClick(NewsDetailFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            ScreenPageClient.showLoader(target.getBinding().webView, target.getBinding().noConnectionView, target.getBinding().loadingView);
            target.onNotSafe();
        }
    }
}
