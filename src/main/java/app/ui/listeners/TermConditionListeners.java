package app.ui.listeners;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valdevel.feature_utils.ui.termCondition.TermConditionFragment;

import app.files.NetworkUtils;

/**
 * The terms screen's branches of the merged PageWebViewClient (kind 4) and FragmentClickListener
 * (kind 3), moved here so they build with their screen.
 */
public final class TermConditionListeners {
    private TermConditionListeners() {
    }

    /** PageWebViewClient kind 4. */
    public static final class PageClient extends WebViewClient {
        public final Object target;

        public PageClient(TermConditionFragment target) {
            super();
            this.target = target;
        }

        @Override
        public final void onPageFinished(WebView webView, String str) {
            Object obj = this.target;
            try {
                webView.evaluateJavascript("document.getElementsByClassName('header-cover')[0].style.display='none';", null);
                webView.evaluateJavascript("document.getElementById('home-section6').style.display='none';", null);
                // Hiding header-cover a second time has no further effect.
                webView.evaluateJavascript("document.getElementsByClassName('header-cover')[0].style.display='none';", null);
                webView.evaluateJavascript("document.getElementById('navbar_menu').style.display='none';", null);
                webView.evaluateJavascript("document.getElementsByClassName('container pt-5')[0].style.display='none';", null);
                TermConditionFragment termConditionFragment = (TermConditionFragment) obj;
                if (termConditionFragment.getBinding().webView != null) {
                    if (NetworkUtils.isConnected(((TermConditionFragment) obj).getContext())) {
                        ((TermConditionFragment) obj).getBinding().webView.setVisibility(0);
                        ((TermConditionFragment) obj).getBinding().noConnectionView.setVisibility(8);
                    } else {
                        ((TermConditionFragment) obj).getBinding().webView.setVisibility(8);
                        ((TermConditionFragment) obj).getBinding().noConnectionView.setVisibility(0);
                    }
                    ((TermConditionFragment) obj).getBinding().loadingView.setVisibility(8);
                    return;
                }
                return;
            } catch (Exception unused5) {
                return;
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Uri url4 = webResourceRequest.getUrl();
            if (webView == null) {
                return true;
            }
            webView.loadUrl(url4.toString());
            return true;
        }
    }

    /** FragmentClickListener kind 3. */
    public static final class ReloadClick implements View.OnClickListener {
        public final Object target;

        public ReloadClick(TermConditionFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            TermConditionFragment fragment = (TermConditionFragment) target;
            fragment.getBinding().webView.setVisibility(8);
            fragment.getBinding().loadingView.setVisibility(0);
            fragment.getBinding().webView.reload();
        }
    }
}
