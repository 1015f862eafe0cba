package app.ui.listeners;

import android.view.View;
import android.webkit.WebView;

import com.valdevel.feature_utils.ui.faq.FaqFragment;

/**
 * The FAQ screen's branches of the merged PageWebViewClient (kind 3) and FragmentClickListener
 * (kind 2), moved here so they build with their screen.
 */
public final class FaqListeners {
    private FaqListeners() {
    }

    /** PageWebViewClient kind 3. */
    public static final class PageClient extends ScreenPageClient<FaqFragment> {
        public PageClient(FaqFragment target) {
            super(target);
        }

        @Override
        protected void pageFinished(WebView webView, String str, FaqFragment faqFragment) {
            // Hide the site's own header and footer sections.
            webView.evaluateJavascript("document.getElementsByClassName('header-cover')[0].style.display='none';", null);
            webView.evaluateJavascript("document.getElementById('home-section6').style.display='none';", null);
            showPageIfOnline(faqFragment.getContext(), faqFragment.getBinding().webView, faqFragment.getBinding().noConnectionView, faqFragment.getBinding().loadingView);
        }
    }

    /** FragmentClickListener kind 2. */
    public static final class ReloadClick implements View.OnClickListener {
        public final FaqFragment target;

        public ReloadClick(FaqFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            ScreenPageClient.reload(target.getBinding().webView, target.getBinding().loadingView);
        }
    }
}
