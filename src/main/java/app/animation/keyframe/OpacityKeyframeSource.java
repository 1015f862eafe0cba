/*
 * Keyframe source for OpacityKeyframeAnimation; the no-argument form passes 100 to ValueSource
 * instead of a keyframe list.
 */
package app.animation.keyframe;

import java.util.List;

import animation.KeyframeAnimation;
import animation.OpacityKeyframeAnimation;
import common.ValueSource;
import frame.Keyframe;

public final class OpacityKeyframeSource extends ValueSource {
    public OpacityKeyframeSource() {
        super(100);
    }

    @Override // ValueSource
    public final KeyframeAnimation createAnimation() {
        // Builds a new animation on each call from the stored value cast to a List.
        return new OpacityKeyframeAnimation((List) this.value);
    }

    public OpacityKeyframeSource(List<Keyframe> list) {
        super(list, 3);
    }
}
