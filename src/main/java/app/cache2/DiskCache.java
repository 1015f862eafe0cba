/*
 * Disk cache contract: write stores data under a q4.e_2 key, and getFile looks up the file for a
 * key.
 */
package app.cache2;

import java.io.File;

public interface DiskCache {

    void write(q4.e_2 key, t4.k_2 options);

    File getFile(q4.e_2 key);
}
