package app.ui.listeners;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import id.fendador.miterio.ui.webhub.WebhubDetailFragment;

import app.tasks.ScriptRunnable;

/**
 * The webhub detail's branches of the merged PageWebViewClient and FragmentClickListener (their
 * default branches), moved here so they build with their screen.
 */
public final class WebhubDetailListeners {
    private WebhubDetailListeners() {
    }

    /** PageWebViewClient default branch. */
    public static final class PageClient extends WebViewClient {
        public final Object target;

        public PageClient(WebhubDetailFragment target) {
            super();
            this.target = target;
        }

        @Override
        public final void onPageFinished(WebView webView, String str) {
            Object obj = this.target;
            try {
                WebhubDetailFragment webhubDetailFragment = (WebhubDetailFragment) obj;
                ScriptRunnable previousTask2 = webhubDetailFragment.getScriptRunnable();
                // Webhub keeps its handler in mainHandler. The debounce rule is the same as
                // for the other pages: one second, with only the last URL kept.
                Handler handler3 = webhubDetailFragment.getMainHandler();
                if (previousTask2 != null) {
                    handler3.removeCallbacks(previousTask2);
                }
                ScriptRunnable task2 = new ScriptRunnable(str, webhubDetailFragment, 19);
                webhubDetailFragment.setScriptRunnable(task2);
                handler3.postDelayed(task2, 1000);
                ((WebhubDetailFragment) obj).getBinding().loadingView.setVisibility(8);
                return;
            } catch (Exception unused11) {
                return;
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Uri url9 = webResourceRequest.getUrl();
            if (webView == null) {
                return true;
            }
            webView.loadUrl(url9.toString());
            return true;
        }
    }

    /** FragmentClickListener default branch. */
    public static final class RetryClick implements View.OnClickListener {
        public final Object target;

        public RetryClick(WebhubDetailFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            WebhubDetailFragment fragment = (WebhubDetailFragment) target;
            fragment.getBinding().webView.setVisibility(8);
            fragment.getBinding().noConnectionView.setVisibility(8);
            fragment.getBinding().loadingView.setVisibility(0);
            fragment.onNotSafe();
        }
    }
}
