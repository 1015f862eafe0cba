/*
 * Watches a WebView's page loads and switches the bound progress, web and empty-panel views by the
 * result. When a finished page has zero content height and the network check passes, it reloads
 * once, tracked by reloadedEmpty; when the check fails, it shows the empty panel instead. A page
 * with content hides the progress bar and clears the flag.
 */
package app.state;

import android.webkit.WebViewClient;

import com.valdevel.component_base_feature.BaseAppFragment;

import app.files.NetworkUtils;
import app.layout.LayoutBinding;

public final class PageLoadClient extends WebViewClient {
    public final BaseAppFragment fragment;
    public final LayoutBinding binding;
    /**
     * True between the one retry of an empty page and the onPageFinished call that follows that
     * retry.
     */
    private boolean reloadedEmpty;

    public PageLoadClient(BaseAppFragment fragment, LayoutBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
        // Returning false lets the WebView load every requested URL itself.
        return false;
    }

    @Override
    public final void onLoadResource(android.webkit.WebView view, String str) {
        super.onLoadResource(view, str);
    }

    @Override
    public final void onPageFinished(android.webkit.WebView webView, String str) {
        super.onPageFinished(webView, str);
        if (webView.getContentHeight() == 0) {
            if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
                // Reloading calls onPageFinished again, so an empty page is reloaded only once;
                // if it is still empty the progress bar is hidden.
                if (!reloadedEmpty) {
                    reloadedEmpty = true;
                    webView.reload();
                } else {
                    reloadedEmpty = false;
                    binding.progressViewer.setVisibility(android.view.View.GONE);
                }
                // Both after starting a reload and after giving up, the web view stays shown and
                // the empty panel stays hidden.
                binding.webViewer.setVisibility(android.view.View.VISIBLE);
                binding.panelEmptyViewer.setVisibility(android.view.View.GONE);
            } else {
                binding.webViewer.setVisibility(android.view.View.GONE);
                binding.panelEmptyViewer.setVisibility(android.view.View.VISIBLE);
                binding.progressViewer.setVisibility(android.view.View.GONE);
            }
        } else {
            // Clearing the flag here gives a later empty page its own retry.
            reloadedEmpty = false;
            binding.progressViewer.setVisibility(android.view.View.GONE);
        }
    }
}
