package app.ui.listeners;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
    public static final class PageClient extends WebViewClient {
        public final Object target;

        public PageClient(NewsDetailFragment target) {
            super();
            this.target = target;
        }

        @Override
        public final void onPageFinished(WebView webView, String str) {
            Object obj = this.target;
            try {
                NewsDetailFragment newsDetailFragment = (NewsDetailFragment) obj;
                ScriptRunnable previousTask = newsDetailFragment.getScriptRunnable();
                Handler handler2 = newsDetailFragment.getHandler();
                if (previousTask != null) {
                    handler2.removeCallbacks(previousTask);
                }
                // This uses the same one-second debounce as the web page screen. The finished URL
                // goes to the runnable, and any earlier pending one is cancelled first.
                ScriptRunnable task = new ScriptRunnable(str, newsDetailFragment, 18);
                newsDetailFragment.setScriptRunnable(task);
                handler2.postDelayed(task, 1000);
                ((NewsDetailFragment) obj).getBinding().loadingView.setVisibility(8);
                return;
            } catch (Exception unused10) {
                return;
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Uri url8 = webResourceRequest.getUrl();
            if (webView == null) {
                return true;
            }
            webView.loadUrl(url8.toString());
            return true;
        }
    }

    /** FragmentClickListener kind 16. */
    public static final class RetryClick implements View.OnClickListener {
        public final Object target;

        public RetryClick(NewsDetailFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            NewsDetailFragment fragment = (NewsDetailFragment) target;
            fragment.getBinding().webView.setVisibility(8);
            fragment.getBinding().noConnectionView.setVisibility(8);
            fragment.getBinding().loadingView.setVisibility(0);
            fragment.onNotSafe();
        }
    }
}
