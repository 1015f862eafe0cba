/*
 * Keyframe source that stores a keyframe list through ValueSource with 3 and builds a new
 * PointKeyframeAnimation from it on each call.
 */
package app.animation.keyframe;

import java.util.List;

import animation.KeyframeAnimation;
import animation.PointKeyframeAnimation;
import common.ValueSource;
import frame.Keyframe;

public final class PointKeyframeSource extends ValueSource {
    public PointKeyframeSource(List<Keyframe> list) {
        super(list, 3);
    }

    @Override // ValueSource
    public final KeyframeAnimation createAnimation() {
        return new PointKeyframeAnimation((List) this.value);
    }
}
