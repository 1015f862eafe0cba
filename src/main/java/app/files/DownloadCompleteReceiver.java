/*
 * Listens for download-completion broadcasts on behalf of one FileDownloader and shares that
 * downloader's handler, timeout task and download id. Once its own download has finished, the
 * timeout posted on the handler can no longer apply, so it is withdrawn.
 */
package app.files;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the download manager's "download complete" broadcast for a FileDownloader. The result
 * itself is reported by the progress poller; for the downloader's own download this only drops the
 * pending timeout task, which can no longer apply.
 */
public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final FileDownloader downloader;

    public DownloadCompleteReceiver(FileDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the id extra yields -1.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        // A broadcast for another download has a different id and changes nothing. A missing
        // timeout task means there is nothing left to cancel.
        if (id == downloader.downloadId && downloader.timeoutTask != null) {
            downloader.handler.removeCallbacks(downloader.timeoutTask);
            // The task is cleared so that a second matching broadcast finds null and skips
            // removeCallbacks.
            downloader.timeoutTask = null;
        }
    }
}
