package app.ui.listeners;

import android.view.View;
import android.webkit.WebView;

import com.valdevel.feature_utils.ui.termCondition.TermConditionFragment;

/**
 * The terms screen's branches of the merged PageWebViewClient (kind 4) and FragmentClickListener
 * (kind 3), moved here so they build with their screen.
 */
public final class TermConditionListeners {
    private TermConditionListeners() {
    }

    /** PageWebViewClient kind 4. */
    public static final class PageClient extends ScreenPageClient<TermConditionFragment> {
        public PageClient(TermConditionFragment target) {
            super(target);
        }

        @Override
        protected void pageFinished(WebView webView, String str, TermConditionFragment termConditionFragment) {
            webView.evaluateJavascript("document.getElementsByClassName('header-cover')[0].style.display='none';", null);
            webView.evaluateJavascript("document.getElementById('home-section6').style.display='none';", null);
            // Hiding header-cover a second time has no further effect.
            webView.evaluateJavascript("document.getElementsByClassName('header-cover')[0].style.display='none';", null);
            webView.evaluateJavascript("document.getElementById('navbar_menu').style.display='none';", null);
            webView.evaluateJavascript("document.getElementsByClassName('container pt-5')[0].style.display='none';", null);
            showPageIfOnline(termConditionFragment.getContext(), termConditionFragment.getBinding().webView,
                    termConditionFragment.getBinding().noConnectionView, termConditionFragment.getBinding().loadingView);
        }
    }

    /** FragmentClickListener kind 3. */
    public static final class ReloadClick implements View.OnClickListener {
        public final TermConditionFragment target;

        public ReloadClick(TermConditionFragment target) {
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            ScreenPageClient.reload(target.getBinding().webView, target.getBinding().loadingView);
        }
    }
}
