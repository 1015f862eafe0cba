package app.ui.listeners;

import android.view.View;
import android.webkit.WebView;

import id.fendador.miterio.ui.dinsos.DinsosFragment;

/**
 * The social-aid screen's branches of the merged PageWebViewClient (kind 7) and
 * FragmentClickListener (kind 14), moved here so they build with their screen.
 */
public final class DinsosListeners {
    private DinsosListeners() {
    }

    /** PageWebViewClient kind 7. */
    public static final class PageClient extends ScreenPageClient<DinsosFragment> {
        public PageClient(DinsosFragment target) {
            super(target);
        }

        @Override
        protected void pageFinished(WebView webView, String str, DinsosFragment dinsosFragment) {
            try {
                webView.evaluateJavascript("document.getElementsByClassName('navbar-header')[0].style.display='none';", null);
                webView.evaluateJavascript("document.getElementsByClassName('navbar navbar-default navbar-static-top')[0].style.display='none';", null);
                webView.evaluateJavascript("document.getElementsByClassName('row')[0].style.display='none';", null);
                webView.evaluateJavascript("document.getElementsByClassName('row')[0].style.marginTop = '24px';", null);
                // The back/forward history is cleared after every finished page, so going back
                // cannot return to pages loaded earlier in this WebView.
                dinsosFragment.getBinding().layoutContent.webView.clearHistory();
            } catch (Exception unused8) {
            }
            // The visibility updates run outside that try block, so a failure above never
            // leaves the loading view showing.
            dinsosFragment.getBinding().layoutContent.loadingView.setVisibility(8);
            dinsosFragment.getBinding().layoutContent.webView.setVisibility(0);
            dinsosFragment.getBinding().layoutContent.layoutError.setVisibility(8);
        }
    }

    /** FragmentClickListener kind 14. */
    public static final class RetryClick implements View.OnClickListener {
        public final Object target;

        public RetryClick(DinsosFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            DinsosFragment fragment = (DinsosFragment) target;
            // An empty list means nothing was loaded yet, so data is fetched. Otherwise the
            // cached list is shown again without a new request.
            if (fragment.getViewModel().getIntroList().size() == 0) {
                fragment.observeViewModel();
            } else {
                fragment.loadWebContent();
            }
        }
    }
}
