/*
 * Fetches one image URL over HTTP for Glide and hands back the body as a stream. loadData builds a
 * request from the URL and its headers, stores the callback and enqueues an asynchronous call with
 * this object as the response handler. onResponse or onFailure then reports to that callback.
 * cancel stops the call in flight, and cleanup closes the stream and body once Glide is done.
 */
package app.okhttp;

import android.util.Log;

import androidx.annotation.NonNull;

import calls.ApiCall;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;

import data.DataCallback;
import data.DataFetcher;

import defaults.ElementDefaultValues;

import http.ApiRequest;
import http.ApiResponse;
import http.CallFactory;
import http.DownloadParams;
import http.RequestBuilder;
import okhttp3.ResponseBody;
import http.ResponseCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import load.DataSource;

import model.GlideUrl;

import util.ContentLengthInputStream;

public final class OkHttpFetcher implements DataFetcher, ResponseCallback {
    public final CallFactory client;
    public final GlideUrl url;
    /**
     * Set only once a response arrives and released in cleanup; the stream stays null if the call
     * failed or the response was unsuccessful.
     */
    public ContentLengthInputStream stream;
    public ResponseBody responseBody;
    public DataCallback callback;
    /**
     * Volatile, so cancel sees the call assigned in loadData even when it runs on another thread.
     */
    public volatile ApiCall call;

    public OkHttpFetcher(CallFactory client, GlideUrl url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
        // Dropping the callback breaks this fetcher's link to the finished request.
        callback = null;
    }

    @Override
    public void cancel() {
        // Reading the field once into a local keeps the null check and the cancel on the same call
        // object.
        ApiCall current = call;
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback callback) {
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url(url.toStringUrl());

        // Every header attached to the URL model is copied onto the request, so headers set on the
        // model reach the server.
        for (Map.Entry<String, String> headerEntry : url.headers.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.headers.add(key, headerEntry.getValue());
        }
        DownloadParams request = requestBuilder.build();

        // The callback is stored before the call is enqueued, so a response arriving on the call's
        // thread finds it already set.
        this.callback = callback;

        call = new ApiCall((ApiRequest) client, request, false);
        call.enqueue(this);
    }

    @Override
    public void onFailure(@NonNull IOException e) {
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }
        // A network or IO failure goes straight to Glide as a load failure.
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(@NonNull ApiResponse response) {
        // The body is kept even for unsuccessful responses, so cleanup can still close it.
        responseBody = response.body;
        if (response.isSuccessful()) {
            ElementDefaultValues.checkNotNull(responseBody);
            long contentLength = responseBody.contentLength();
            // The stream is wrapped together with the content length the body reports.
            stream = new ContentLengthInputStream(responseBody.source().inputStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            // A non-success response becomes an HttpException carrying the response message and
            // status code.
            callback.onLoadFailed(new HttpException(response.message, response.code));
        }

    }
}
