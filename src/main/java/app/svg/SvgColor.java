/*
 * Paint holding a packed 32-bit ARGB colour, printed as eight hex digits.
 */
package app.svg;

public final class SvgColor extends SvgPaint {
  public static final SvgColor BLACK = new SvgColor(-16777216);
  public static final SvgColor TRANSPARENT = new SvgColor(0);
  public final int argb;

  public SvgColor(int argb) {
    this.argb = argb;
  }

  @Override
  public final String toString() {
    // Negative ints print in two's complement, e.g. BLACK gives "#ff000000" and TRANSPARENT
    // "#00000000".
    return String.format("#%08x", Integer.valueOf(this.argb));
  }
}
