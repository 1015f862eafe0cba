/*
 * Contract for shape keyframe data: builds its animation, exposes its keyframes, reports if
 * static.
 */
package app.animation.keyframe;

import java.util.List;

import animation.KeyframeAnimation;

public interface AnimatableShape {

    KeyframeAnimation createContent();

    List getPoints();

    boolean isStatic();
}
