/*
 * Builds an android.graphics.Path from path commands received through the PathBuilder callbacks,
 * tracking the current point as it goes. A PathProvider passed to the first constructor replays
 * its commands into this builder, so the path is complete once construction returns; a null
 * provider leaves it empty.
 */
package app.svg;

import android.graphics.Path;
import android.view.View;

public final class PathDataBuilder implements PathBuilder {
  public final Object renderer;
  public final Object path;
  /**
   * lastX and lastY hold the end of the last drawn segment; arcTo needs them as the arc's start
   * point.
   */
  public float lastX;
  public float lastY;

  public PathDataBuilder(ElementTags renderer, PathProvider pathProvider) {
    this.renderer = renderer;
    this.path = new Path();
    if (pathProvider == null) {
      return;
    }
    pathProvider.applyTo(this);
  }

  @Override
  public final void arcTo(float rx, float ry, float angle, boolean largeArc, boolean sweep, float x, float y) {
    // ElementTags.addArc receives the start point from lastX and lastY along with the arc
    // parameters and this builder, then the arc's end becomes the new current point.
    ElementTags.addArc(this.lastX, this.lastY, rx, ry, angle, largeArc, sweep, x, y, this);
    this.lastX = x;
    this.lastY = y;
  }

  @Override
  public final void cubicTo(float x1, float y1, float x2, float y2, float x, float y) {
    ((Path) this.path).cubicTo(x1, y1, x2, y2, x, y);
    this.lastX = x;
    this.lastY = y;
  }

  @Override
  public final void moveTo(float x, float y) {
    ((Path) this.path).moveTo(x, y);
    this.lastX = x;
    this.lastY = y;
  }

  @Override
  public final void lineTo(float x, float y) {
    ((Path) this.path).lineTo(x, y);
    this.lastX = x;
    this.lastY = y;
  }

  @Override
  public final void quadTo(float x1, float y1, float x, float y) {
    ((Path) this.path).quadTo(x1, y1, x, y);
    this.lastX = x;
    this.lastY = y;
  }

  /**
   * close leaves lastX and lastY at the last drawn endpoint.
   */
  @Override
  public final void close() {
    ((Path) this.path).close();
  }

  // Here the fields hold a view, its position and a widget instead of a path.
  public PathDataBuilder(View view, float x, float y, androidx.appcompat.widget.c0_2 widget) {
    this.path = view;
    this.lastX = x;
    this.lastY = y;
    this.renderer = widget;
  }
}
