/*
 * Immutable key that identifies a track by id, source and target Format, and delay or padding
 * frame counts. The constructor validates these values, and equals and hashCode compare all five
 * fields.
 */
package media.decoder;

import app.text.StringUtils;

import android.text.TextUtils;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.util.Assertions;

public final class TrackFormatKey {
    public final int delayFrames;
    public final int paddingFrames;
    public final String trackId;

    public final Format sourceFormat;
    public final Format targetFormat;

    public TrackFormatKey(String trackId, Format sourceFormat, Format targetFormat, int delayFrames, int paddingFrames) {
        // At most one of delayFrames and paddingFrames may be nonzero; otherwise Assertions throws
        // IllegalArgumentException.
        Assertions.checkArgument(delayFrames == 0 || paddingFrames == 0);
        if (TextUtils.isEmpty(trackId)) {
            throw new IllegalArgumentException();
        }
        this.trackId = trackId;
        // getClass() is called only to throw NullPointerException at once when a format is null.
        sourceFormat.getClass();
        this.sourceFormat = sourceFormat;
        targetFormat.getClass();
        this.targetFormat = targetFormat;
        this.delayFrames = delayFrames;
        this.paddingFrames = paddingFrames;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackFormatKey trackFormatKey = (TrackFormatKey) obj;
        return this.delayFrames == trackFormatKey.delayFrames && this.paddingFrames == trackFormatKey.paddingFrames && this.trackId.equals(trackFormatKey.trackId) && this.sourceFormat.equals(trackFormatKey.sourceFormat) && this.targetFormat.equals(trackFormatKey.targetFormat);
    }

    public final int hashCode() {
        // The delay and padding are folded into a seed first. For example, delay 0 and padding 2
        // give (527·31+2)·31 = 506509. The seed is passed with trackId to combineHash, and the
        // result is mixed with the source and target format hashes.
        return this.targetFormat.hashCode() + ((this.sourceFormat.hashCode() + StringUtils.combineHash(this.trackId, (((527 + this.delayFrames) * 31) + this.paddingFrames) * 31, 31)) * 31);
    }
}
