/*
 * Draws text runs along a Path instead of a straight baseline.
 */
package app.svg;

import android.graphics.Path;

public final class TextOnPathSpan extends TextSpan {

  public final Path path;
  public final ElementTags pathRenderer;

  public TextOnPathSpan(float x, Path path, ElementTags renderer) {
    // The base y is 0, so x serves as the horizontal offset along the path and y as a zero
    // vertical offset.
    super(renderer, x, 0.0f);
    this.pathRenderer = renderer;
    this.path = path;
  }

  @Override
  public final void drawText(String text) {
    ElementTags renderer = this.pathRenderer;
    if (renderer.isVisible()) {
      OptionListType fillState = renderer.state;
      if (fillState.hasFill) {
        renderer.canvas.drawTextOnPath(text, this.path, this.x, this.y, fillState.fillPaint);
      }
      OptionListType strokeState = renderer.state;
      if (strokeState.hasStroke) {
        renderer.canvas.drawTextOnPath(text, this.path, this.x, this.y, strokeState.strokePaint);

      }
    }
    // The offset grows by the fill paint's width even when nothing is drawn, keeping later runs in
    // place along the path.
    this.x += renderer.state.fillPaint.measureText(text);
  }
}
