package app.ui.listeners;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import id.fendador.miterio.ui.clinic.ClinicFragment;

/**
 * The clinic screen's branches of the merged PageWebViewClient (kind 6) and FragmentClickListener
 * (kind 13), moved here so they build with their screen.
 */
public final class ClinicListeners {
    private ClinicListeners() {
    }

    /** PageWebViewClient kind 6. */
    public static final class PageClient extends WebViewClient {
        public final Object target;

        public PageClient(ClinicFragment target) {
            super();
            this.target = target;
        }

        @Override
        public final void onPageFinished(WebView webView, String str) {
            Object obj = this.target;
            try {
                // The page tweaks sit in their own try block, so an exception there still lets
                // the second block make the WebView visible.
                webView.evaluateJavascript("document.getElementsByClassName('header noprint')[0].style.display='none';", null);
                webView.evaluateJavascript("document.getElementsByClassName('container-fluid')[0].style.marginTop = '24px';", null);
                webView.evaluateJavascript("document.body.style.background = 'white';", null);
            } catch (Exception unused6) {
            }
            try {
                ClinicFragment clinicFragment = (ClinicFragment) obj;
                clinicFragment.getBinding().layoutContent.webView.setVisibility(0);
                ((ClinicFragment) obj).getBinding().layoutContent.progressBar.setVisibility(8);
                return;
            } catch (Exception unused7) {
                return;
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Uri url6 = webResourceRequest.getUrl();
            if (webView == null) {
                return true;
            }
            webView.loadUrl(url6.toString());
            return true;
        }
    }

    /** FragmentClickListener kind 13. */
    public static final class RetryClick implements View.OnClickListener {
        public final Object target;

        public RetryClick(ClinicFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            ClinicFragment fragment = (ClinicFragment) target;
            fragment.getBinding().layoutContent.webView.setVisibility(8);
            fragment.getBinding().layoutContent.layoutNoConnection.setVisibility(8);
            fragment.getBinding().layoutContent.progressBar.setVisibility(0);
            fragment.onNotSafe();
        }
    }
}
