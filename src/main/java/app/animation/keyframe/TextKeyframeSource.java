/*
 * Keyframe source that stores a keyframe list through ValueSource with 3 and builds a new
 * TextKeyframeAnimation from it on each call.
 */
package app.animation.keyframe;

import animation.KeyframeAnimation;
import animation.TextKeyframeAnimation;
import common.ValueSource;
import frame.Keyframe;

import java.util.List;

public final class TextKeyframeSource extends ValueSource {
    public TextKeyframeSource(List<Keyframe> list) {
        super(list, 3);
    }

    @Override // ValueSource
    public final KeyframeAnimation createAnimation() {
        return new TextKeyframeAnimation((List) this.value);
    }
}
