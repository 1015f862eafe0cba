package app.buffer;

import java.nio.ByteBuffer;

import r4.f_2;
import r4.g_2;

public final class ByteBufferTypeAdapter implements f_2 {
    @Override
    public final Class a() {
        // Registers this adapter for ByteBuffer data; b() wraps the same instance without copying.
        return ByteBuffer.class;
    }

    @Override
    public final g_2 b(Object data) {
        // The cast throws ClassCastException if data is not a ByteBuffer.
        return new ByteBufferResource((ByteBuffer) data);
    }
}
