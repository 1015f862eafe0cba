package app.ui.listeners;

import android.view.View;
import android.webkit.WebView;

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
    public static final class PageClient extends ScreenPageClient<WebhubDetailFragment> {
        public PageClient(WebhubDetailFragment target) {
            super(target);
        }

        @Override
        protected void pageFinished(WebView webView, String str, WebhubDetailFragment webhubDetailFragment) {
            // Webhub keeps its handler in mainHandler. The debounce rule is the same as for the
            // other pages: one second, with only the last URL kept.
            ScriptRunnable task2 = new ScriptRunnable(str, webhubDetailFragment, 19);
            debounce(webhubDetailFragment.getMainHandler(), webhubDetailFragment.getScriptRunnable(), task2);
            webhubDetailFragment.setScriptRunnable(task2);
            webhubDetailFragment.getBinding().loadingView.setVisibility(8);
        }
    }

    /** FragmentClickListener default branch. */
    public static final class RetryClick implements View.OnClickListener {
        public final WebhubDetailFragment target;

        public RetryClick(WebhubDetailFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            ScreenPageClient.showLoader(target.getBinding().webView, target.getBinding().noConnectionView, target.getBinding().loadingView);
            target.onNotSafe();
        }
    }
}
