/*
 * Holds a list of point keyframes and turns it into an animation, choosing the animation kind from
 * the first keyframe alone.
 */
package app.animation.keyframe;

import android.graphics.PointF;

import animation.KeyframeAnimation;
import animation.PathKeyframeAnimation;
import animation.ShapeKeyframeAnimation;

import frame.Keyframe;

import java.util.Collections;
import java.util.List;

public final class AnimatableShapeData implements AnimatableShape {
    public final List points;

    /**
     * The default is one keyframe at the origin, held in an immutable single-element list.
     */
    public AnimatableShapeData() {
        List list = Collections.singletonList(new Keyframe(new PointF(0.0F, 0.0F)));
        points = list;
    }

    @Override
    public final KeyframeAnimation createContent() {
        List list = points;
        // Only the first keyframe decides the kind; an empty list throws IndexOutOfBoundsException
        // here.
        if (((Keyframe) list.get(0)).isStationary()) {
            return new PathKeyframeAnimation(list);
        } else {
            return new ShapeKeyframeAnimation(list);
        }
    }

    @Override
    public final List getPoints() {
        return points;
    }

    @Override
    public final boolean isStatic() {
        List points = this.points;
        // True only for exactly one stationary keyframe; two stationary keyframes still give
        // false.
        return points.size() == 1 && ((Keyframe) points.get(0)).isStationary();
    }

    public AnimatableShapeData(List<Keyframe> points) {
        this.points = points;
    }
}
