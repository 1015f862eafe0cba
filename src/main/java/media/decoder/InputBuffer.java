/*
 * Input buffer for a decoder. It holds sample data, supplemental data, a timestamp, an
 * end-of-stream mark and crypto info. ensureCapacity grows data on demand, using heap or direct
 * allocation chosen by bufferMode and reserving paddingSize extra bytes. clear resets the buffer
 * for reuse, and flipBuffers switches both byte buffers from writing to reading.
 */
package media.decoder;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.decoder.CryptoInfo;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;


import java.nio.ByteBuffer;

public class InputBuffer extends FlaggedBuffer {
    public final int bufferMode;
    public final CryptoInfo cryptoInfo;
    public ByteBuffer data;
    public boolean endOfStream;
    public final int paddingSize;
    public long timeUs;
    public ByteBuffer supplementalData;

    static {
        // Registers the decoder module name with ExoPlayer's library info once, when the class
        // loads.
        ExoPlayerLibraryInfo.registerModule("goog.exo.decoder");
    }

    public InputBuffer(int bufferMode) {
        this(bufferMode, 0);
    }

    public InputBuffer(int bufferMode, int paddingSize) {
        this.cryptoInfo = new CryptoInfo();
        this.bufferMode = bufferMode;
        this.paddingSize = paddingSize;
    }

    /**
     * Keeps the allocated ByteBuffers so they can be reused, resetting only their position and
     * limit along with the flags and end-of-stream mark.
     */
    public void clear() {
        this.flags = 0;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            byteBuffer.clear();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            byteBuffer2.clear();
        }
        this.endOfStream = false;
    }

    /**
     * Mode 1 gives a heap buffer and mode 2 a direct buffer. Any other mode cannot allocate and
     * throws InsufficientCapacityException with the current capacity (0 if there is no buffer) and
     * the requested size.
     */
    public final ByteBuffer allocateBuffer(int i) {
        int i2 = this.bufferMode;
        if (i2 == 1) {
            return ByteBuffer.allocate(i);
        }
        if (i2 != 2) {
            ByteBuffer byteBuffer = this.data;
            throw new DecoderInputBuffer.InsufficientCapacityException(byteBuffer == null ? 0 : byteBuffer.capacity(), i);
        }
        return ByteBuffer.allocateDirect(i);
    }

    /**
     * Ensures room for i more bytes plus padding after the bytes already written.
     */
    public final void ensureCapacity(int i) {
        int i2 = i + this.paddingSize;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer == null) {
            this.data = allocateBuffer(i2);
            return;
        }
        int capacity = byteBuffer.capacity();
        int position = byteBuffer.position();
        // The needed capacity counts what is already written. For example, padding 8, request 100
        // and position 20 give 128, so a 64-byte buffer is replaced.
        int i3 = i2 + position;
        if (capacity >= i3) {
            this.data = byteBuffer;
            return;
        }
        ByteBuffer allocateBuffer = allocateBuffer(i3);
        // The new buffer keeps the old byte order, so multi-byte reads and writes stay consistent.
        allocateBuffer.order(byteBuffer.order());
        // Written bytes are copied across by flipping the old buffer and putting it, which leaves
        // the new buffer's position after them. With position 0 nothing is copied.
        if (position > 0) {
            byteBuffer.flip();
            allocateBuffer.put(byteBuffer);
        }
        this.data = allocateBuffer;
    }

    /**
     * Called after writing so that readers see the range from 0 to the old position of each
     * buffer.
     */
    public final void flipBuffers() {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            byteBuffer.flip();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            byteBuffer2.flip();
        }
    }
}
