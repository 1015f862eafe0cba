package app.ui.listeners;

import android.view.View;
import android.webkit.WebView;

import id.fendador.miterio.ui.clinic.ClinicFragment;

/**
 * The clinic screen's branches of the merged PageWebViewClient (kind 6) and FragmentClickListener
 * (kind 13), moved here so they build with their screen.
 */
public final class ClinicListeners {
    private ClinicListeners() {
    }

    /** PageWebViewClient kind 6. */
    public static final class PageClient extends ScreenPageClient<ClinicFragment> {
        public PageClient(ClinicFragment target) {
            super(target);
        }

        @Override
        protected void pageFinished(WebView webView, String str, ClinicFragment clinicFragment) {
            try {
                // The page tweaks sit in their own try block, so an exception there still lets
                // the visibility step make the WebView visible.
                webView.evaluateJavascript("document.getElementsByClassName('header noprint')[0].style.display='none';", null);
                webView.evaluateJavascript("document.getElementsByClassName('container-fluid')[0].style.marginTop = '24px';", null);
                webView.evaluateJavascript("document.body.style.background = 'white';", null);
            } catch (Exception unused6) {
            }
            clinicFragment.getBinding().layoutContent.webView.setVisibility(0);
            clinicFragment.getBinding().layoutContent.progressBar.setVisibility(8);
        }
    }

    /** FragmentClickListener kind 13. */
    public static final class RetryClick implements View.OnClickListener {
        public final ClinicFragment target;

        public RetryClick(ClinicFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            ScreenPageClient.showLoader(target.getBinding().layoutContent.webView,
                    target.getBinding().layoutContent.layoutNoConnection, target.getBinding().layoutContent.progressBar);
            target.onNotSafe();
        }
    }
}
