package app.ui.listeners;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import id.fendador.miterio.ui.MiteRioViewModel;
import id.fendador.miterio.ui.dinsos.DinsosFragment;

/**
 * The social-aid screen's branches of the merged PageWebViewClient (kind 7) and
 * FragmentClickListener (kind 14), moved here so they build with their screen.
 */
public final class DinsosListeners {
    private DinsosListeners() {
    }

    /** PageWebViewClient kind 7. */
    public static final class PageClient extends WebViewClient {
        public final Object target;

        public PageClient(DinsosFragment target) {
            super();
            this.target = target;
        }

        @Override
        public final void onPageFinished(WebView webView, String str) {
            Object obj = this.target;
            try {
                webView.evaluateJavascript("document.getElementsByClassName('navbar-header')[0].style.display='none';", null);
                webView.evaluateJavascript("document.getElementsByClassName('navbar navbar-default navbar-static-top')[0].style.display='none';", null);
                webView.evaluateJavascript("document.getElementsByClassName('row')[0].style.display='none';", null);
                webView.evaluateJavascript("document.getElementsByClassName('row')[0].style.marginTop = '24px';", null);
                DinsosFragment dinsosFragment = (DinsosFragment) obj;
                // The back/forward history is cleared after every finished page, so going back
                // cannot return to pages loaded earlier in this WebView.
                dinsosFragment.getBinding().layoutContent.webView.clearHistory();
            } catch (Exception unused8) {
            }
            // The visibility updates run in a separate try block, so a failure above never
            // leaves the loading view showing.
            try {
                DinsosFragment dinsosFragment2 = (DinsosFragment) obj;
                dinsosFragment2.getBinding().layoutContent.loadingView.setVisibility(8);
                ((DinsosFragment) obj).getBinding().layoutContent.webView.setVisibility(0);
                ((DinsosFragment) obj).getBinding().layoutContent.layoutError.setVisibility(8);
                return;
            } catch (Exception unused9) {
                return;
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Uri url7 = webResourceRequest.getUrl();
            if (webView == null) {
                return true;
            }
            webView.loadUrl(url7.toString());
            return true;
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
