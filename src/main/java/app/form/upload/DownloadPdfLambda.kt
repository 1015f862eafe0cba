/*
 * Runs a blocking OkHttp call, streams a successful response body into a new PDF under a folder
 * named after the app, and returns the file path as Success. The same path is also written into
 * the shared savedPath reference before copying starts, so the caller can read it afterwards. A
 * missing body, an unsuccessful status or any thrown exception all give the same download-failed
 * Failure.
 */
package app.form.upload

import android.os.Build
import android.os.Environment
import com.valdevel.component_base_domain.HttpError
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Result2
import common.result.Success
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream
import app.errors.ErrorMessages

/**
 * Coroutine body that downloads a PDF and stores it in the app's folder;
 * the written file path goes to `savedPath`.
 */
internal class DownloadPdfLambda(
    private val request: okhttp3.OkHttpClient,
    private val params: okhttp3.Request,
    private val fileSeed: Int,
    private val savedPath: Ref.ObjectRef<String?>
) : suspend (CoroutineScope) -> Result2 {
    override suspend fun invoke(p1: CoroutineScope): Result2 {

        try {
            // execute() blocks the calling thread until the response arrives, so this body must
            // run on a thread that may block.
            val apiCall = request.newCall(params).execute()
            if (apiCall.isSuccessful) {
                val responseBody = apiCall.body
                    ?: return Failure(
                        HttpError(
                            Throwable(
                                ErrorMessages.downloadFailed()
                            )
                        )
                    )

                val input = responseBody.byteStream()
                // The file name joins the current milliseconds and fileSeed with no separator; for
                // example, 1000 ms and seed 42 give "100042.pdf".
                val response =
                    java.lang.StringBuilder().append(System.currentTimeMillis()).append(fileSeed)
                        .append(".pdf").toString()
                // From Android 11 (API 30) on, the folder goes under the public Downloads
                // directory; on older versions it sits directly under the external storage root.
                val directory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    File(
                        "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + ValdevelApp.application.getString(
                            app.res2.StringRes.app_name
                        )
                    )
                } else {
                    File(
                        "" + Environment.getExternalStorageDirectory() + "/" + ValdevelApp.application.getString(
                            app.res2.StringRes.app_name
                        )
                    )
                }
                //If File is not present create directory
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                // The corresponding PDF file is getting stored.
                savedPath.element = ("" + directory.absolutePath) + "/" + response

                // The path is set before the copy starts, so if writing throws, the catch below
                // must reset it.
                val output = FileOutputStream(savedPath.element!!)
                val buffer = ByteArray(1024)
                var size: Int
                // Copies in 1 KB chunks until read() returns -1 at end of stream, writing only the
                // bytes actually read in each pass.
                while (input.read(buffer).also { size = it } != -1) {
                    output.write(buffer, 0, size)
                }
                input.close()

                output.flush()
                output.close()

                return Success(savedPath.element!!)
            }
        } catch (exception: Exception) {
            // Clearing the shared path means a caller never sees the path of a file whose download
            // failed part-way.
            savedPath.element = null

            return Failure(
                HttpError(
                    Throwable(
                        ErrorMessages.downloadFailed()
                    )
                )
            )
        }

        // Reached when the HTTP status is not successful, so no file is created and savedPath is
        // left as it was.
        return Failure(
            HttpError(
                Throwable(
                    ErrorMessages.downloadFailed()
                )
            )
        )
    }
}
