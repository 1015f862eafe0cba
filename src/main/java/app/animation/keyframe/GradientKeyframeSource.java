/*
 * Keyframe source that hands its keyframe list, with 3, to ValueSource, and wraps the stored list
 * in a new GradientKeyframeAnimation on each call.
 */
package app.animation.keyframe;

import animation.GradientKeyframeAnimation;
import animation.KeyframeAnimation;
import common.ValueSource;
import frame.Keyframe;

import java.util.List;

public final class GradientKeyframeSource extends ValueSource {
    public GradientKeyframeSource(List<Keyframe> list) {
        super(list, 3);
    }

    @Override // ValueSource
    public final KeyframeAnimation createAnimation() {
        return new GradientKeyframeAnimation((List) this.value);
    }
}
