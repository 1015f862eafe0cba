package app.cache.codec;

/**
 * A {@link FileEncoder} that also reports an int value for the given options.
 */
public interface SizedFileEncoder extends FileEncoder {
	/**
	 * The result depends only on the options passed, not on any data.
	 */
	int getEncodedSize(Options options);
}
