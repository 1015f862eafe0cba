/*
 * OkHttp callback that saves a downloaded response body into a folder on external storage. It
 * reports the outcome to a FileDownloader through notifyResult: the saved path on success. It
 * reports null on a network failure, on an unsuccessful or bodyless response, on any exception
 * while writing, or when the saved file is under 200 bytes. FileDownloader.uniqueFilePath picks
 * the target file name inside the folder, using the downloader's context.
 */
package app.files;

import android.os.Build;

import androidx.annotation.NonNull;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileDownloadCallback implements Callback {
    public final String folderName;
    public final FileDownloader callback;
    public final String fileName;

    public FileDownloadCallback(String folderName, FileDownloader callback, String fileName) {
        this.folderName = folderName;
        this.callback = callback;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // Network errors, cancellations and timeouts all end here with a null result.
        callback.notifyResult(null);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        ResponseBody responseBody = response.body();
        //check if the request has body
        InputStream in = responseBody != null ? responseBody.source().inputStream() : null;
        // Error statuses such as 404 also report null, even when they carry a body.
        if(in != null && response.isSuccessful()){
            try{
                String pathToCheck = null;
                File directory;
                // From API 30 the folder sits under the public Downloads directory; on older
                // versions it sits at the root of external storage.
                if (Build.VERSION.SDK_INT >= 30) {
                    directory = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).toString() + "/" + folderName);
                } else {
                    directory = new File(android.os.Environment.getExternalStorageDirectory().toString() + "/" + folderName);
                }
                if(!directory.exists()){
                    // The result of mkdirs is not checked; if the folder is missing, the
                    // FileOutputStream below throws and the catch reports null.
                    directory.mkdirs();
                }

                pathToCheck = FileDownloader.uniqueFilePath(
                        callback.context,
                        directory,
                        fileName
                );
                OutputStream out = new FileOutputStream(pathToCheck);

                // Copies the body in 1 KB chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[1024];
                int len = -1;
                while((len = in.read(buffer)) != -1){
                    out.write(buffer, 0, len);
                }
                in.close();

                out.flush();
                out.close();
                File fileSize = new File(pathToCheck);
                // A file shorter than 200 bytes counts as a failed download. For example, a
                // 150-byte reply reports null and the file is deleted after the listener has been
                // told.
                if (fileSize.length() < 200) {
                    callback.notifyResult(null);
                    try {
                        boolean d = fileSize.delete();
                    } catch (Throwable t) {}
                } else {
                    callback.notifyResult(pathToCheck);
                }
            } catch (Exception e) {
                callback.notifyResult(null);
            }
        } else {
            callback.notifyResult(null);
        }
    }
}
