/*
 * Polls DownloadManager for one download by poller.downloadId and reports each pass back to the
 * FileDownloader poller. A null cursor reports null, a running download updates the notification
 * percentage, and success reports the local URI. A paused or failed download falls back to
 * fetching the URL with OkHttp, handing control to FileDownloadCallback. The running, success and
 * paused or failed branches remove the pending timeout callback from poller.handler.
 */
package app.files

import android.app.DownloadManager
import android.database.Cursor
import android.text.TextUtils
import com.valdevel.core.ValdevelApp
import java.util.concurrent.TimeUnit
import api.ApiBaseUrls
import app.cache.CertificatePinnerFactory
import okhttp3.Request
import app.config2.PrefsUtil
import app.text.StringUtils
import app.ui.IntegerIds

class DownloadProgressPoller(
    private val poller: FileDownloader,
    private val sourceUrl: String,
    private val destination: String
) {
    suspend operator fun invoke() {
        while (true) {
            var cursor: Cursor? = null
            try {
                // A thrown query and a null downloadManager both leave cursor null and end in the
                // same branch below.
                cursor = poller.downloadManager?.query(
                    DownloadManager.Query().setFilterById(poller.downloadId)
                )
            } catch (e: Exception) {
            }
            if (cursor == null) {
                // notifyResult gets null when no cursor could be obtained, and polling stops.
                poller.notifyResult(null)
                break
            }
            // An empty cursor is closed and the loop queries again.
            if (!cursor.moveToFirst()) {
                cursor.close()
                continue
            }

            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
            when (status) {
                DownloadManager.STATUS_RUNNING -> {
                    poller.timeoutTask?.let {
                        poller.handler.removeCallbacks(it)
                    }
                    // Clearing the field makes later running passes skip the removal.
                    poller.timeoutTask = null

                    val total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    // Progress is computed only once the total size is known and positive.
                    if (total > 0) {
                        val downloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                        // For example, 512000 of 2048000 bytes gives 512000 * 100 / 2048000 = 25.
                        // Multiplying as Long before dividing keeps the integer percentage exact
                        // and avoids Int overflow on large files.
                        FileDownloader.updateNotification(poller, (downloaded * 100 / total).toInt())
                    }
                }
                DownloadManager.STATUS_SUCCESSFUL -> {
                    poller.timeoutTask?.let {
                        poller.handler.removeCallbacks(it)
                    }
                    val url = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    FileDownloader.updateNotification(poller, 100)
                    // Closed here because break skips the close at the bottom of the loop.
                    cursor.close()
                    poller.notifyResult(url)
                    break
                }
                DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_FAILED -> {
                    poller.timeoutTask?.let {
                        poller.handler.removeCallbacks(it)
                    }
                    // Closed before the fallback request because this branch also ends with break.
                    cursor.close()

                    val url = poller.url
                    var headerName = poller.authHeaderName
                    var headerValue = poller.authHeaderValue

                    val storedToken = PrefsUtil.getPreference("5v4629NQhg")
                    // An empty stored preference leaves prevToken null; otherwise the stored value
                    // is passed through StringUtils.convert.
                    val prevToken = if (TextUtils.isEmpty(storedToken)) null else StringUtils.convert(storedToken, false)

                    val params = Request.Builder().apply {
                      url(url)
                      // As in FileDownloader.startDownload, the user's token goes only to the app's
                      // own API hosts.
                      if (ApiBaseUrls.isApiHost(url)) {
                        // The poller's header name and value are reused when both are non-empty.
                        // Otherwise the header is Authorization with a CTL-BEARER prefix, or an
                        // empty value when there is no token.
                        if (!TextUtils.isEmpty(headerName) && !TextUtils.isEmpty(headerValue)) {
                          header(headerName!!, headerValue!!)
                        } else {
                          headerName = "Authorization"
                          headerValue = if (!TextUtils.isEmpty(prevToken)) "CTL-BEARER " + prevToken else ""
                          header(headerName!!, headerValue!!)
                        }
                        // When there is no saved token, the token header is sent empty.
                        header("token", prevToken ?: "")
                      }
                    }.build()

                    val client = CertificatePinnerFactory.create().apply {
                        // All three timeouts use the same number of seconds, taken from the
                        // network_request_timeout integer resource.
                        val timeout = ValdevelApp.application!!.resources.getInteger(IntegerIds.network_request_timeout).toLong()
                        writeTimeout(timeout, TimeUnit.SECONDS)
                        readTimeout(timeout, TimeUnit.SECONDS)
                        connectTimeout(timeout, TimeUnit.SECONDS)
                    }.build()

                    // The request runs asynchronously. Polling stops here, and
                    // FileDownloadCallback receives the source URL, the poller and the
                    // destination.
                    client.newCall(params).enqueue(FileDownloadCallback(sourceUrl, poller, destination))
                    break
                }
            }
            // Reached for running and for any other status such as pending, so the loop queries
            // again with a fresh cursor.
            cursor.close()
        }
    }
}
