/*
 * Draws text runs on a straight baseline, fill first then stroke, and moves x right after each
 * run.
 */
package app.svg;

import app.render.TextProcessor;

public class TextSpan extends TextProcessor {

  public float x;
  public float y;
  public final ElementTags renderer;

  public TextSpan(ElementTags renderer, float x, float y) {
    super(renderer);
    this.renderer = renderer;
    this.x = x;
    this.y = y;
  }

  @Override
  public void drawText(String text) {
    ElementTags renderer = this.renderer;
    if (renderer.isVisible()) {
      OptionListType fillState = renderer.state;
      if (fillState.hasFill) {
        renderer.canvas.drawText(text, this.x, this.y, fillState.fillPaint);
      }
      OptionListType strokeState = renderer.state;
      if (strokeState.hasStroke) {
        renderer.canvas.drawText(text, this.x, this.y, strokeState.strokePaint);
      }
    }
    // x advances by the fill paint's width even when the element is invisible or unpainted, so
    // later runs keep their position; stroke width is not counted.
    this.x += renderer.state.fillPaint.measureText(text);
  }
}
