/*
 * Holds one size value, which is 300 when none is given.
 */
package image.transition;

public final class SizeConfig {
    public final int size;

    public SizeConfig() {
        this(/* size= */ 300);
    }

    public SizeConfig(int size) {
        this.size = size;
    }
}
