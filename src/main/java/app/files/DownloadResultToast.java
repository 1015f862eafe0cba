/*
 * A Runnable posted to the UI thread that turns a download's resulting path into a short toast. It
 * uses the downloader's context for the string and for the toast.
 */
package app.files;

import android.widget.Toast;

import app.toast.ToastHelper;

/**
 * Runs on the UI thread when a download finished and no result callback was set: tells the user
 * whether the file was saved.
 */
public final class DownloadResultToast implements Runnable {
    public final String path;
    public final FileDownloader downloader;

    public DownloadResultToast(String path, FileDownloader downloader) {
        this.path = path;
        this.downloader = downloader;
    }

    @Override
    public void run() {
        // A null path counts as a failed download, and any non-null path counts as saved. For
        // example, null shows download_failed.
        int message = path != null ? StringResources.download_complete : StringResources.download_failed;
        ToastHelper.makeToast(downloader.context, Toast.LENGTH_SHORT, downloader.context.getString(message)).show();
    }
}
