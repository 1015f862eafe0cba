/*
 * Factory that wraps ByteBuffer data in a ByteBufferResource rewinder; build casts its argument,
 * so it must receive a ByteBuffer.
 */
package app.buffer;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.data.DataRewinder;

public final class ByteBufferTypeAdapter implements DataRewinder.Factory {
    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final DataRewinder build(Object data) {
        return new ByteBufferResource((ByteBuffer) data);
    }
}
