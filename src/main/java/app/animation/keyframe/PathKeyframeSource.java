/*
 * Keyframe source that stores a keyframe list through ValueSource with 3 and builds a new
 * PathKeyframeAnimation from it on each call.
 */
package app.animation.keyframe;

import animation.KeyframeAnimation;
import animation.PathKeyframeAnimation;
import common.ValueSource;
import frame.Keyframe;

import java.util.List;

public final class PathKeyframeSource extends ValueSource {
    public PathKeyframeSource(List<Keyframe> list) {
        super(list, 3);
    }

    @Override // ValueSource
    public final KeyframeAnimation createAnimation() {
        return new PathKeyframeAnimation((List) this.value);
    }
}
