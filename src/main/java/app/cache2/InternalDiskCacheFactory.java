/*
 * Holds a maximum cache size and the provider that supplies the cache directory. The String
 * constructors wrap a directory path, with or without a name, into a provider object and then
 * delegate to the main constructor.
 */
package app.cache2;

import androidx.appcompat.widget.c0_2;

import i1.y_2;

public class InternalDiskCacheFactory implements DiskCacheFactory {
    public final long maxSize;
    public final CacheDirectoryProvider directoryProvider;

    public InternalDiskCacheFactory(String directory, long maxSize) {
        this(new y_2(directory, 1), maxSize);
    }

    public InternalDiskCacheFactory(String directory, String name, long maxSize) {
        this(new c0_2(16, directory, name), maxSize);
    }

    public InternalDiskCacheFactory(CacheDirectoryProvider cacheDirectoryProvider, long maxSize) {
        this.maxSize = maxSize;
        this.directoryProvider = cacheDirectoryProvider;
    }

}
