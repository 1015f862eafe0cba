/*
 * Disk cache factory that finds its directory through an Android Context. The shorter constructors
 * fill in the default directory name and, when none is given, the default maximum size.
 */
package app.cache2;

import android.content.Context;

import androidx.appcompat.widget.c0_2;

public final class ImageDiskCacheFactory extends InternalDiskCacheFactory {

    public ImageDiskCacheFactory(Context context) {
        this(context, "image_manager_disk_cache", 262144000L);
    }

    public ImageDiskCacheFactory(Context context, long maxSize) {
        this(context, "image_manager_disk_cache", maxSize);
    }

    public ImageDiskCacheFactory(Context context, String name, long maxSize) {
        super(new c0_2(17, context, name), maxSize);
    }
}
