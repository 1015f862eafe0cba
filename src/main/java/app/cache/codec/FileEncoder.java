package app.cache.codec;

import java.io.File;

/**
 * Writes data to a file.
 */
public interface FileEncoder {

	/**
	 * Writes the given data to the given file.
	 *
	 * @param data    The data to write.
	 * @param file    The File to write the data to.
	 * @param options The configuration options to apply when writing the data.
	 */

	boolean encode(Object data, File file, Options options);
}
