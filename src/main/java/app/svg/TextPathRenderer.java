/*
 * Collects text geometry instead of drawing it: kind 0 adds each run's glyph outlines to a Path,
 * kind 1 grows a RectF to enclose the runs' bounds. Both advance currentX by the fill paint's
 * width after every run, visible or not. isValidClipChild decides per node whether the caller may
 * go on with it: FilterConstants nodes are refused with a warning in kind 0, while in kind 1 the
 * bounds of the path they reference are merged here instead.
 */
package app.svg;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import app.render.TextProcessor;

public final class TextPathRenderer extends TextProcessor {

  // A Path when kind is 0, a RectF when kind is 1.
  public final Object path;
  public final float baselineY;
  public float currentX;
  public final ElementTags renderer;
  public final int kind;

  public TextPathRenderer(float x, float baselineY, Path path, ElementTags renderer) {
    super(renderer);
    this.kind = 0;
    this.renderer = renderer;
    this.currentX = x;
    this.baselineY = baselineY;

    this.path = path;
  }

  public TextPathRenderer(ElementTags renderer, float x, float baselineY) {
    super(renderer);
    this.kind = 1;
    this.renderer = renderer;
    this.currentX = x;
    this.baselineY = baselineY;

    this.path = new RectF();
  }

  @Override
  public final void drawText(String text) {
    int kind = this.kind;
    ElementTags renderer = this.renderer;
    switch (kind) {
      case 1:
        if (renderer.isVisible()) {
          Rect rect = new Rect();
          renderer.state.fillPaint.getTextBounds(text, 0, text.length(), rect);
          RectF rectF = new RectF(rect);
          // getTextBounds measures from an origin at (0,0) on the baseline, so offsetting by
          // currentX and baselineY moves the box to where this run sits.
          rectF.offset(this.currentX, this.baselineY);
          ((RectF) this.path).union(rectF);
        }
        // E.g. currentX 10 and a measured width of 14 leave currentX at 24 for the next run.
        this.currentX = renderer.state.fillPaint.measureText(text) + this.currentX;
        return;
      default:
        if (renderer.isVisible()) {
          Path textPath = new Path();
          OptionListType state = renderer.state;
          // getTextPath places the glyphs at currentX on baselineY, so the outline is already in
          // position when it is added.
          state.fillPaint.getTextPath(text, 0, text.length(), this.currentX, this.baselineY, textPath);


          Path targetPath = (Path) this.path;
          targetPath.addPath(textPath);
        }
        this.currentX = renderer.state.fillPaint.measureText(text) + this.currentX;
        return;
    }
  }

  @Override
  public final boolean isValidClipChild(SvgNode node) {
    int kind = this.kind;
    ElementTags renderer = this.renderer;
    switch (kind) {
      case 0:
        // Any node that is not a FilterConstants is accepted as is.
        if (!(node instanceof FilterConstants)) {
          return true;
        }
        Log.w("SVGAndroidRenderer", String.format("Using <textPath> elements in a clip path is not supported.", new Object[0]));
        return false;


      default:
        if (!(node instanceof FilterConstants)) {
          return true;
        }
        FilterConstants textPath = (FilterConstants) node;
        // The href is resolved across the whole document; a missing id is warned about and the
        // node is refused.
        CategoryListener element = node.document.getElementById(textPath.href);
        if (element == null) {
          ElementTags.warn("TextPath path reference '%s' not found", textPath.href);
          return false;
        }
        // The referenced element must be a PathElement, or this cast throws ClassCastException.
        PathElement pathElement = (PathElement) element;
        Path path = (Path) new PathDataBuilder(renderer, pathElement.pathData).path;

        Matrix transform = pathElement.transform;
        // The element's own transform is applied before measuring, so the bounds reflect the
        // transformed path.
        if (transform != null) {
          path.transform(transform);
        }
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);

        ((RectF) this.path).union(rectF);
        // Returns false even after merging the bounds here.
        return false;

    }

  }
}
