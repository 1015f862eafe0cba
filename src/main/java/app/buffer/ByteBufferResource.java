/*
 * Glide DataRewinder for a ByteBuffer: each rewindAndGet resets the position to 0 and returns the
 * same buffer, so it can be read again from the start.
 */
package app.buffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.data.DataRewinder;

public final class ByteBufferResource implements DataRewinder {
    public final ByteBuffer buffer;

    @Override
    public final void cleanup() {
    }

    public ByteBufferResource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public final Object rewindAndGet() {
        ByteBuffer byteBuffer = this.buffer;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }
}
