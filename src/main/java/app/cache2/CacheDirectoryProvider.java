/*
 * Supplies the File directory under which a disk cache keeps its entries.
 */
package app.cache2;

import java.io.File;

public interface CacheDirectoryProvider {

    File getCacheDirectory();
}
