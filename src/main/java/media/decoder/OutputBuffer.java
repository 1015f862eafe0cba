/*
 * Base for decoded output buffers: a timestamp plus flags, and a recycle step that each subclass
 * defines.
 */
package media.decoder;

public abstract class OutputBuffer extends FlaggedBuffer {
    public long timeUs;

    public abstract void recycle();
}
