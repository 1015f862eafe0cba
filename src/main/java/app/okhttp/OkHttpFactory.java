/*
 * Gives Glide a loader factory whose loaders all fetch through one HTTP client. The no-argument
 * constructor reuses a process-wide client created lazily on first use. The other constructor lets
 * a caller supply its own client.
 */
package app.okhttp;

import androidx.annotation.NonNull;

import http.ApiRequest;
import http.CallFactory;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

public final class OkHttpFactory implements ModelLoaderFactory {
    public static volatile ApiRequest sharedClient;

    public final CallFactory client;

    public OkHttpFactory() {
        this(getInternalClient());
    }

    private static CallFactory getInternalClient() {
        // Double-checked locking on the volatile field means at most one shared client is created,
        // even when factories are built on several threads at once.
        if (sharedClient == null) {
            synchronized (OkHttpFactory.class) {
                if (sharedClient == null) {
                    sharedClient = new ApiRequest();
                }
            }
        }
        return sharedClient;
    }

    public OkHttpFactory(@NonNull CallFactory client) {
        this.client = client;
    }


    @NonNull
    @Override
    public ModelLoader build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new OkHttpModelLoader(client);
    }

    @Override
    public void teardown() {
    }
}
