/*
 * DiskCache that stores nothing: write discards its input, and getFile always returns null.
 */
package app.cache2;

import java.io.File;

public final class NoopDiskCache implements DiskCache {

    @Override
    public final void write(q4.e_2 key, t4.k_2 options) {
    }

    @Override
    public final File getFile(q4.e_2 key) {
        return null;
    }
}
