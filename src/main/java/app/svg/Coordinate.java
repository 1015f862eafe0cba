/*
 * Integer point that converts to a ZXing ResultPoint; it prints as "<x y>" only in mode 3.
 */
package app.svg;

import com.google.zxing.ResultPoint;

public final class Coordinate {

  public int mode;
  public final int x;
  public final int y;

  public Coordinate(int x, int y, int mode) {
    this.mode = mode;
    this.x = x;
    this.y = y;
  }

  public Coordinate(int x, int y) {
    // Two-argument points get mode 4, so toString falls back to Object's default text.
    this(x, y, 4);

  }

  public final ResultPoint toPoint() {
    return new ResultPoint(this.x, this.y);
  }

  @Override
  public final String toString() {
    switch (this.mode) {
      case 3:
        // For x 5 and y 7 this gives "<5 7>".
        return "<" + this.x + " " + this.y + ">";
      default:
        return super.toString();
    }
  }
}
