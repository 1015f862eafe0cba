package app.cache.codec;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes resources from arbitrary data types.
 */
public interface ResourceDecoder {
	/**
	 * Returns {@code true} if this decoder can decode the given source, and {@code false} otherwise.
	 *
	 * @param source  The data to be decoded.
	 * @param options The options used to alter decoding.
	 */
	boolean handles(Object source, Options options) throws IOException;

	/**
	 * Returns a {@link Resource} containing the decoded data.
	 *
	 * @param source The data to decode the resource from.
	 * @param width  The target width of the resource.
	 * @param height The target height of the resource.
	 * @param options The options used to alter decoding.
	 */
	Resource decode(Object source, int width, int height, Options options) throws IOException;
}
