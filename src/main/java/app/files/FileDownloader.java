/*
 * Saves a file named by the caller, either by decoding an inline `data:` URL straight to external
 * storage or by queueing any other URL with the system DownloadManager, then reports the saved
 * path, or null on failure. Callers set the public fields first, chiefly `context`, `url` and the
 * optional callbacks, because both entry points read `url` without a null check. `startDownload`
 * launches `DownloadProgressPoller` on the IO dispatcher to follow the queued download.
 * `updateNotification` draws a progress notification, and `notifyResult` clears the shared state
 * through `reset` before handing the path to the callback or a toast.
 */
package app.files;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.app.NotificationCompat;

import api.ApiBaseUrls;
import app.config2.PrefsUtil;

import com.valdevel.core.ValdevelApp;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.text.StringUtils;
import app.text.StringUtils2;

public final class FileDownloader {
    public Context context;
    public Runnable timeoutTask;
    /**
     * Receives the result path, or null when `saveBase64File` fails; when this is unset,
     * `notifyResult` shows a `DownloadResultToast` instead.
     */
    public Function1 onError;
    public Function0 onStart;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;
    /**
     * Id returned by `enqueue`; `reset` sets it back to 0, and `updateNotification` reuses it as
     * the notification channel id string, e.g. 42 becomes "42".
     */
    public long downloadId;
    public DownloadManager downloadManager;
    public String url;
    public String fileName;
    public String authHeaderValue;
    public String authHeaderName;

    /**
     * Bound to the main looper, so posted toasts and the removal of `timeoutTask` happen on the UI
     * thread.
     */
    public final Handler handler;

    public final DownloadCompleteReceiver completionReceiver;

    public FileDownloader() {
        this.handler = new Handler(Looper.getMainLooper());
        this.completionReceiver = new DownloadCompleteReceiver(this);
    }

    /**
     * Builds a new builder on every call and always posts under id 757, so each call replaces the
     * previous notification. Progress below 100 shows a determinate bar out of 100; 100 or more
     * shows the completion text with the bar cleared.
     */
    public static final void updateNotification(FileDownloader downloader, int progress) {
        downloader.notificationManager = (NotificationManager) downloader.context.getSystemService(Context.NOTIFICATION_SERVICE);
        downloader.notificationBuilder = new NotificationCompat.Builder(downloader.context, downloader.downloadId + "");
        downloader.notificationBuilder.setSmallIcon(DrawableIds.ic_arrow_download);
        downloader.notificationBuilder.setContentTitle(downloader.context.getString(StringResources.download));
        if (progress < 100) {
            downloader.notificationBuilder.setContentText(downloader.context.getString(StringResources.inprogresss));
            downloader.notificationBuilder.setProgress(100, progress, false);
        } else {
            downloader.notificationBuilder.setContentText(downloader.context.getString(StringResources.download_complete));
            downloader.notificationBuilder.setProgress(0, 0, false);
        }

        downloader.notificationManager.notify(757, downloader.notificationBuilder.build());
    }

    /**
     * Adds a hex hash of package name, first install time and current millis, so repeated calls
     * differ: "report.pdf" becomes dir/report-<hex>.pdf, and a name without a dot becomes
     * dir/name-<hex>. It throws if the package info lookup fails.
     */
    public static String uniqueFilePath(Context context, File dir, String filename) throws PackageManager.NameNotFoundException {
        String firstInst = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime);
        String currentTime = Integer.toHexString((context.getPackageName() + "-" + firstInst + "-" + System.currentTimeMillis()).hashCode());
        String actualFilename;
        if (StringUtils2.contains(filename, ".", false)) {
            int dotIndex = StringUtils2.indexOf(filename, ".", 6);
            // A dot position of -1 keeps the whole name as the base.
            actualFilename = dotIndex == -1 ? filename : filename.substring(0, dotIndex);
            int extraIndex = StringUtils2.indexOf(filename, ".", 6);
            String extra = extraIndex == -1 ? filename : filename.substring(1 + extraIndex, filename.length());
            return StringUtils.joinWithSeparator(new StringBuilder().append(dir.getAbsolutePath()).append("/").append(actualFilename).append("-").append(currentTime), ".", extra);
        }
        return dir.getAbsolutePath() + "/" + filename + "-" + currentTime;
    }

    /**
     * Does nothing unless `url` starts with "data:"; other URLs go through `startDownload`.
     */
    public final void saveBase64File(String filename, String dir) {
        if (this.url.startsWith("data:")) {
            try {
                Function0 callback = this.onStart;
                if (callback != null) {
                    callback.invoke();
                }

                // Decodes the second comma-separated piece, so "data:image/png;base64,AAAA"
                // decodes "AAAA"; without a comma the whole url is decoded. Flag 0 is
                // Base64.DEFAULT.
                ByteArrayInputStream stream = new ByteArrayInputStream(Base64.decode(StringUtils2.contains(this.url + "", ",", false) ? StringUtils2.split(this.url, new String[]{","}).get(1) : this.url + "", 0));
                File folder;
                // From API 30 the folder sits under the public Downloads directory; below that it
                // sits under the external storage root.
                if (Build.VERSION.SDK_INT >= 30) {
                    folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + dir);
                } else {
                    folder = new File(Environment.getExternalStorageDirectory().toString() + "/" + dir);
                }

                if (!folder.exists()) {
                    folder.mkdirs();
                }

                String fullPath = folder.getAbsolutePath() + "/" + filename;
                // An existing file at this path is overwritten.
                OutputStream output = new FileOutputStream(fullPath);
                byte[] buffer = new byte[1024];

                int read;
                while ((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }

                stream.close();
                output.flush();
                output.close();
                this.notifyResult(fullPath);
            } catch (Exception e) {
                // Any failure, from decoding to writing, reports null instead of a path.
                this.notifyResult(null);
            }

        }

    }

    /**
     * Only handles URLs that are not `data:`; inline data goes through `saveBase64File`.
     */
    public final void startDownload(String filename, String dir) {
        if (!this.url.startsWith("data:")) {
            Function0 callback = this.onStart;
            if (callback != null) {
                callback.invoke();
            }

            // Notification visibility 0 is VISIBILITY_VISIBLE, so the system shows its own entry
            // while the download runs. The file lands at Downloads/dir/filename.
            DownloadManager.Request request = (new DownloadManager.Request(Uri.parse(this.url)))
                    .setNotificationVisibility(0)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + dir + "/" + filename)
                    .setTitle(filename)
                    .setDescription(this.context.getString(StringResources.download)).setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true);
            String preference = PrefsUtil.getPreference("5v4629NQhg");
            String token;
            // An empty stored preference leaves the token null; otherwise the value is decoded
            // before use.
            if (TextUtils.isEmpty(preference)) {
                token = null;
            } else {
                token = StringUtils.decode(preference, false);
            }
            // A caller-set header is kept only when both name and value are non-empty. Otherwise
            // the default Authorization header is used, with an empty value when there is no
            // token.
            if (TextUtils.isEmpty(this.authHeaderName) || TextUtils.isEmpty(this.authHeaderValue)) {
                this.authHeaderName = "Authorization";
                this.authHeaderValue = TextUtils.isEmpty(token) ? "" : StringUtils.concat("CTL-BEARER ", token);
            }

            // The user's token goes only to the app's own API hosts, never to a file held elsewhere.
            if (ApiBaseUrls.isApiHost(this.url)) {
                request.addRequestHeader(this.authHeaderName, this.authHeaderValue);
                request.addRequestHeader("token", token);
            }
            if (Build.VERSION.SDK_INT >= 24) {
                request.setRequiresCharging(false);
            }

            this.downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
            try {
                // If `enqueue` throws, `downloadId` keeps its previous value (0 after `reset`),
                // and the poller below still starts.
                this.downloadId = this.downloadManager.enqueue(request);
            } catch (Exception e) {
            }

            // The poller gets `dir` and `filename` and runs on the IO dispatcher, off the main
            // thread.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new DownloadProgressPoller(this, dir, filename).invoke(continuation));
        }
    }

    public final void notifyResult(String path) {
        // Resetting first clears `url`, `downloadId` and the receiver before any callback runs, so
        // a callback can start a new download.
        this.reset();
        Function1 callback = this.onError;
        if (callback != null) {
            callback.invoke(path);
        } else {
            Activity activity = ValdevelApp.currentActivity;
            if (activity != null) {
                // With no current activity, the toast is posted through the main-looper handler.
                activity.runOnUiThread(new DownloadResultToast(path, this));
            } else {
                this.handler.post(new DownloadResultToast(path, this));
            }
        }

    }

    public final void reset() {
        if (this.timeoutTask != null) {
            this.handler.removeCallbacks(this.timeoutTask);
            this.timeoutTask = null;
        }

        this.downloadId = 0L;
        this.url = null;
        this.fileName = null;
        if (this.context != null) {
            try {
                // If the receiver was never registered, Android throws here; the catch swallows
                // that, so `reset` is safe to call more than once.
                this.context.unregisterReceiver(this.completionReceiver);
            } catch (Exception e) {
            }
        }

    }

}
