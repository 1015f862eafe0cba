/*
 * Stateless paint exposed as the shared NONE constant.
 */
package app.svg;

public final class NoneColor extends SvgPaint {
  public static final NoneColor NONE = new NoneColor();
}
