package app.ui.listeners;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valdevel.feature_garrodor.ui.fileViewer.FileViewerFragment;

import app.files.NetworkUtils;

/**
 * The file viewer's branch of the merged PageWebViewClient (kind 1), moved here so it builds with
 * its screen.
 */
public final class FileViewerListeners {
    private FileViewerListeners() {
    }

    /** PageWebViewClient kind 1. */
    public static final class PageClient extends WebViewClient {
        public final Object target;

        public PageClient(FileViewerFragment target) {
            super();
            this.target = target;
        }

        @Override
        public final void onPageFinished(WebView webView, String str) {
            Object obj = this.target;
            super.onPageFinished(webView, str);
            try {
                // An empty page means the document did not render; retry when online.
                if (webView.getContentHeight() == 0) {
                    if (NetworkUtils.isConnected(((FileViewerFragment) obj).getContext())) {
                        webView.reload();
                        ((FileViewerFragment) obj).getBinding().webView.setVisibility(0);
                        ((FileViewerFragment) obj).getBinding().downloadLayout.setVisibility(8);
                        return;
                    }
                    ((FileViewerFragment) obj).getBinding().webView.setVisibility(8);
                    ((FileViewerFragment) obj).getBinding().downloadLayout.setVisibility(0);
                    ((FileViewerFragment) obj).getBinding().progressBar.setVisibility(8);
                    return;
                }
                ((FileViewerFragment) obj).getBinding().progressBar.setVisibility(8);
                return;
            } catch (Exception unused2) {
                return;
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return false;
        }
    }
}
