/*
 * Decoder that passes a File straight through as a FileResource, ignoring the requested width,
 * height and options.
 */
package app.image.file;

import java.io.File;

import app.cache.codec.Options;
import app.cache.codec.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class FileResourceDecoder implements ResourceDecoder {
    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        return new FileResource((File) source);
    }

    @Override
    public final boolean handles(Object source, Options options) {
        // Claims every source; a non-File source fails with ClassCastException at this cast.
        File file = (File) source;
        return true;
    }
}
