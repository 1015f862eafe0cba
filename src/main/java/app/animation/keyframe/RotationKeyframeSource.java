/*
 * Keyframe source that stores a keyframe list through ValueSource with 3 and builds a new
 * RotationKeyframeAnimation from it on each call.
 */
package app.animation.keyframe;

import java.util.List;

import animation.KeyframeAnimation;
import animation.RotationKeyframeAnimation;
import common.ValueSource;
import frame.Keyframe;

public final class RotationKeyframeSource extends ValueSource {
    public RotationKeyframeSource(List<Keyframe> list) {
        super(list, 3);
    }

    @Override // ValueSource
    public final KeyframeAnimation createAnimation() {
        return new RotationKeyframeAnimation((List) this.value);
    }
}
