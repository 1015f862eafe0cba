/*
 * Turns each URL model into load data whose fetcher downloads it through the given client. handles
 * returns true for every URL, so this loader accepts all of them, and width, height and options
 * are not used.
 */
package app.okhttp;

import androidx.annotation.NonNull;

import http.CallFactory;

import java.io.InputStream;

import load.Options;

import model.GlideUrl;
import model.LoadData;
import model.ModelLoader;

public final class OkHttpModelLoader implements ModelLoader<GlideUrl, InputStream> {
    public final CallFactory client;

    public OkHttpModelLoader(CallFactory client) {
        this.client = client;
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        return true;
    }

    @Override
    public LoadData buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        return new LoadData<>(model, new OkHttpFetcher(client, model));
    }
}
