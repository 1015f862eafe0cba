/*
 * Registers with Glide so that URL loads use the HTTP client factory instead of the default URL
 * loader; the factory built here uses the process-wide client.
 */
package app.okhttp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import modules.LibraryGlideModule;

public final class OkHttpGlideModule extends LibraryGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.replaceUrlLoader(new OkHttpFactory());
    }
}
