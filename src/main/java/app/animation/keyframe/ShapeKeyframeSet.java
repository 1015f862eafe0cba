/*
 * Final-field holder pairing start and end point sources with start and end scale sources; the
 * constructor takes both point sources before both scale sources, which differs from the field
 * order.
 */
package app.animation.keyframe;

public final class ShapeKeyframeSet {
    public final PointKeyframeSource endPoints;
    public final ScaleKeyframeSource endScale;
    public final PointKeyframeSource startPoints;
    public final ScaleKeyframeSource startScale;

    public ShapeKeyframeSet(PointKeyframeSource startPoints, PointKeyframeSource endPoints, ScaleKeyframeSource startScale, ScaleKeyframeSource endScale) {
        this.startPoints = startPoints;
        this.endPoints = endPoints;
        this.startScale = startScale;
        this.endScale = endScale;
    }
}
