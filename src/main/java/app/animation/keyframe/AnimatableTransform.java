/*
 * Groups the nine keyframe sources that make up a transform, one final field each, set once by the
 * constructor; any of them may be null, and the no-argument constructor leaves all nine null.
 */
package app.animation.keyframe;

import com.airbnb.lottie.u_2;

import content.Content;
import layer.Layer;
import model.ContentModel;

public final class AnimatableTransform implements ContentModel {
    public final AnimatableShapeData anchorPoint;
    public final ColorKeyframeSource scale;
    public final OpacityKeyframeSource opacity;
    public final AnimatableShape position;
    public final ScaleKeyframeSource rotation;
    public final ScaleKeyframeSource skew;
    public final ScaleKeyframeSource skewAngle;
    public final ScaleKeyframeSource innerRotation;
    public final ScaleKeyframeSource outerRotation;

    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments come in a different order from the field declarations (position second, rotation
     * fourth, opacity fifth), so callers must follow this parameter list, not the field list.
     */
    public AnimatableTransform(AnimatableShapeData anchorPoint, AnimatableShape position, ColorKeyframeSource scale, ScaleKeyframeSource rotation, OpacityKeyframeSource opacity,
                               ScaleKeyframeSource skew, ScaleKeyframeSource skewAngle, ScaleKeyframeSource innerRotation, ScaleKeyframeSource outerRotation) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.innerRotation = innerRotation;
        this.outerRotation = outerRotation;
    }

    @Override
    public final Content toContent(u_2 drawable, Layer layer) {
        return null;
    }

}
