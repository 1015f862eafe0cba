/*
 * Keyframe source whose animation is a ColorKeyframeAnimation over its stored value; it can be
 * built from a keyframe list or from a single StaticValue.
 */
package app.animation.keyframe;

import animation.ColorKeyframeAnimation;
import animation.KeyframeAnimation;
import common.ValueSource;
import frame.Keyframe;
import frame.StaticValue;

import java.util.List;

public final class ColorKeyframeSource extends ValueSource {
    public ColorKeyframeSource(StaticValue optional) {
        super(optional);
    }

    @Override // ValueSource
    public final KeyframeAnimation createAnimation() {
        // Casts the stored value to a List, so it relies on that value being a keyframe list.
        return new ColorKeyframeAnimation((List) this.value);
    }

    public ColorKeyframeSource(List<Keyframe> list) {
        super(list, 3);
    }
}
