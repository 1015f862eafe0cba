package app.buffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import r4.g_2;

/**
 * Wraps a shared ByteBuffer; nothing is released, so c() is empty.
 */
public final class ByteBufferResource implements g_2 {
    public final ByteBuffer buffer;

    @Override
    public final void c() {
    }

    public ByteBufferResource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public final Object i() {
        ByteBuffer byteBuffer = this.buffer;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }
}
