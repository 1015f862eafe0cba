/*
 * Wraps a byte array as a Glide Resource that returns the same array from get and reports its
 * length as the size; recycle frees nothing.
 */
package app.buffer;

import com.bumptech.glide.load.engine.Resource;

public final class ByteArrayResource implements Resource {
    public final byte[] bytes;

    @Override
    public final Class getResourceClass() {
        return byte[].class;
    }

    @Override
    public final void recycle() {
    }

    public ByteArrayResource(byte[] bytes) {
        // Null is rejected here, so getSize never reads the length of a null array.
        if (bytes != null) {
            this.bytes = bytes;
            return;
        }
        throw new NullPointerException("Argument must not be null");
    }

    @Override
    public final Object get() {
        return this.bytes;
    }

    @Override
    public final int getSize() {
        return this.bytes.length;
    }
}
