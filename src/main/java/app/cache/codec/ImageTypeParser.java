package app.cache.codec;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Reads the type and orientation of an image from a buffer or stream containing image data.
 */
public interface ImageTypeParser {

	/**
	 * The type can be read from a ByteBuffer or from a stream; either may throw IOException.
	 */
	ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer buffer) throws IOException;

	ImageHeaderParser.ImageType getTypeFromStream(InputStream is) throws IOException;

	/**
	 * Orientation comes back as an int read from the stream, with the given pool passed along.
	 */
	int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException;
}
