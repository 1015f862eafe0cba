/*
 * Base for decoder buffers that carries a bit set of flags, set with OR and tested by mask.
 */
package media.decoder;

public abstract class FlaggedBuffer {
    public int flags;

    public final void addFlag(int i) {
        this.flags = i | this.flags;
    }

    public final boolean hasFlag(int i) {
        // True only when every bit of the mask is set. With flags 0b01, hasFlag(0b11) is false,
        // and hasFlag(0) is always true.
        return (this.flags & i) == i;
    }
}
