/*
 * Output buffer that returns itself to its owner's decoder when recycled. It reaches a
 * BufferedDecoder through a DecoderWrapper and puts itself back in that decoder's freeBuffers
 * after clearing its state.
 */
package media.decoder;

import codec.BufferedDecoder;
import codec.DecodedOutputBuffer;
import media.decoder.DecoderWrapper;

public final class PooledOutputBuffer extends OutputBuffer {
    public final OutputBufferOwner decoderWrapper;

    public PooledOutputBuffer(OutputBufferOwner owner) {
        this.decoderWrapper = owner;
    }

    @Override
    public final void recycle() {
        // The owner must be a DecoderWrapper whose decoder is a BufferedDecoder; otherwise the
        // casts throw ClassCastException.
        BufferedDecoder decoder = (BufferedDecoder) ((DecoderWrapper) this.decoderWrapper).decoder;
        DecodedOutputBuffer outputBuffer = (DecodedOutputBuffer) (Object) this;
        decoder.getClass();
        // Reset the buffer and hand it back to the decoder's free pool.
        outputBuffer.flags = 0;
        outputBuffer.payload = null;
        // Flags and payload are cleared before the buffer is queued, so the next user does not see
        // stale state.
        decoder.freeBuffers.add(outputBuffer);
    }
}
