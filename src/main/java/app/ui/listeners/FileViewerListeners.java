package app.ui.listeners;

import android.content.DialogInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import co.id.valdevel.domain_garrodor.data.FileViewerResultDomainDao;
import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.fileViewer.FileViewerFragment;

import app.files.NetworkUtils;

/**
 * The file viewer's branches of the merged PageWebViewClient (kind 1) and DialogButtonListener
 * (kind 0), moved here so they build with their screen.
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

    /** DialogButtonListener kind 0: the officer confirms cancelling a rejection. */
    public static final class CancelRejectConfirm implements DialogInterface.OnClickListener {
        public final AlertDialog.Builder dialog;
        public final FileViewerFragment fragment;

        public CancelRejectConfirm(AlertDialog.Builder dialog, FileViewerFragment fragment) {
            this.dialog = dialog;
            this.fragment = fragment;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            AlertDialog.Builder builder = this.dialog;
            FileViewerFragment fileViewerFragment = this.fragment;
            // The dialog is dismissed before navigating so it does not outlive the fragment.
            builder.create().dismiss();
            FileViewerResultDomainDao dao = new FileViewerResultDomainDao(4, fileViewerFragment.attachmentDao, null, null, 3);
            // The result is set before navigateUp so the previous screen can read it when it
            // resumes.
            fileViewerFragment.setPreviousResult(ValdevelApp.gson.toJson(dao), FileViewerFragment.RESULT_KEY);
            fileViewerFragment.navigateUp();
        }
    }
}
