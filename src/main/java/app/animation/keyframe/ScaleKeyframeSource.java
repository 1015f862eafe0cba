/*
 * Keyframe source that stores a keyframe list through ValueSource with 3 and builds a new
 * ScaleKeyframeAnimation from it on each call.
 */
package app.animation.keyframe;

import java.util.List;

import animation.KeyframeAnimation;
import animation.ScaleKeyframeAnimation;
import common.ValueSource;
import frame.Keyframe;

public final class ScaleKeyframeSource extends ValueSource {
    public ScaleKeyframeSource(List<Keyframe> list) {
        super(list, 3);
    }

    @Override // ValueSource
    public final KeyframeAnimation createAnimation() {
        return new ScaleKeyframeAnimation((List) this.value);
    }
}
