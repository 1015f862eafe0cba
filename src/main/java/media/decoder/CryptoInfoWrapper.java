/*
 * Pairs a MediaCodec.CryptoInfo with a Pattern built with zero encrypt blocks and zero skip
 * blocks.
 */
package media.decoder;

import android.media.MediaCodec;


public final class CryptoInfoWrapper {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoInfoWrapper(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
        this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
