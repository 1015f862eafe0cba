package app.ui.listeners;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valdevel.feature_utils.ui.faq.FaqFragment;

import app.files.NetworkUtils;

/**
 * The FAQ screen's branches of the merged PageWebViewClient (kind 3) and FragmentClickListener
 * (kind 2), moved here so they build with their screen.
 */
public final class FaqListeners {
    private FaqListeners() {
    }

    /** PageWebViewClient kind 3. */
    public static final class PageClient extends WebViewClient {
        public final Object target;

        public PageClient(FaqFragment target) {
            super();
            this.target = target;
        }

        @Override
        public final void onPageFinished(WebView webView, String str) {
            Object obj = this.target;
            try {
                // Hide the site's own header and footer sections.
                webView.evaluateJavascript("document.getElementsByClassName('header-cover')[0].style.display='none';", null);
                webView.evaluateJavascript("document.getElementById('home-section6').style.display='none';", null);
                FaqFragment faqFragment = (FaqFragment) obj;
                if (faqFragment.getBinding().webView != null) {
                    if (NetworkUtils.isConnected(((FaqFragment) obj).getContext())) {
                        ((FaqFragment) obj).getBinding().webView.setVisibility(0);
                        ((FaqFragment) obj).getBinding().noConnectionView.setVisibility(8);
                    } else {
                        ((FaqFragment) obj).getBinding().webView.setVisibility(8);
                        ((FaqFragment) obj).getBinding().noConnectionView.setVisibility(0);
                    }
                    ((FaqFragment) obj).getBinding().loadingView.setVisibility(8);
                    return;
                }
                return;
            } catch (Exception unused4) {
                return;
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Uri url3 = webResourceRequest.getUrl();
            if (webView == null) {
                return true;
            }
            webView.loadUrl(url3.toString());
            return true;
        }
    }

    /** FragmentClickListener kind 2. */
    public static final class ReloadClick implements View.OnClickListener {
        public final Object target;

        public ReloadClick(FaqFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            FaqFragment fragment = (FaqFragment) target;
            fragment.getBinding().webView.setVisibility(8);
            fragment.getBinding().loadingView.setVisibility(0);
            fragment.getBinding().webView.reload();
        }
    }
}
