/*
 * Ellipse node holding centre cx, cy and radii rx, ry as SVG lengths.
 */
package app.svg;

public final class EllipseElement extends GroupElementClickListener {
  public SvgLength cx;
  public SvgLength cy;
  public SvgLength rx;
  public SvgLength ry;

  @Override
  public final String getNodeName() {
    return "ellipse";
  }
}
