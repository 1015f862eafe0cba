/*
 * SVG group node that reports its node name as "defs".
 */
package app.svg;

public final class DefsElement extends SvgGroupElement implements NamedNode {
  @Override
  public final String getNodeName() {
    return "defs";
  }
}
