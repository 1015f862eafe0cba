package app.galois;

import ge.GaloisPolynomial;

/**
 * A Galois field GF(2^n). Field members are represented as integers whose bits are the
 * coefficients of the member's polynomial representation. For example the polynomial
 * <p>p(x) = x^3 + x + 1</p>
 * is represented by 0b1011 = 11.
 * <p/>
 * Multiplication and inverse are computed through exponent and logarithm tables.
 */
public final class GaloisField {

  public static final GaloisField FIELD_4201 = new GaloisField(4201, 4096, 1); //x^12 + x^6 + x^5 + x^3 + 1
  public static final GaloisField FIELD_1033 = new GaloisField(1033, 1024, 1); //x^10 + x^3 + 1
  public static final GaloisField FIELD_67 = new GaloisField(67, 64, 1);       //x^6  + x   + 1
  public static final GaloisField FIELD_19 = new GaloisField(19, 16, 1);       //x^4  + x   + 1
  public static final GaloisField FIELD_285 = new GaloisField(285, 256, 0);    //x^8  + x^4 + x^3 + x^2 + 1
  public static final GaloisField FIELD_301 = new GaloisField(301, 256, 1);    //x^8  + x^5 + x^3 + x^2 + 1

  /**
   * Alias of {@link #FIELD_301}.
   */
  public static final GaloisField DEFAULT_FIELD = FIELD_301;

  /**
   * Alias of {@link #FIELD_67}.
   */
  public static final GaloisField SECONDARY_FIELD = FIELD_67;

  public final int size;
  public final int primitivePoly;
  public final int generatorBase;
  public final int[] expTable;
  public final int[] logTable;
  public final GaloisPolynomial zero;
  public final GaloisPolynomial one;

  /**
   * Creates a field of the given size from its primitive polynomial and builds the exponent
   * and logarithm tables.
   */
  public GaloisField(int primitivePoly, int size, int generatorBase) {

    this.primitivePoly = primitivePoly;
    this.size = size;
    this.generatorBase = generatorBase;

    // Both tables have size entries, so elements passed in must lie in 0 to size - 1.
    expTable = new int[size];
    logTable = new int[size];
    int x = 1;
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
      // Reaching size means the top bit is set, and XOR with the primitive polynomial reduces it.
      // In GF(16) with 19, step 4 gives 16 ^ 19 = 3.
      if (x >= size) {
        x ^= primitivePoly;
        x &= size - 1;
      }
    }
    // Stops before size - 1 because, for a primitive polynomial, expTable[size - 1] wraps back to
    // 1 and would overwrite logTable[1] = 0. logTable[0] is left unused.
    for (int i = 0; i < size - 1; i++) {
      logTable[expTable[i]] = i;
    }

    zero = new GaloisPolynomial(this, new int[]{0});
    one = new GaloisPolynomial(this, new int[]{1});
  }

  /**
   * @return multiplicative inverse of element, looked up through the tables
   */
  public final int inverse(int element) {
    // Zero has no inverse, and its log entry is only a placeholder.
    if (0 == element) {
      throw new ArithmeticException();
    }
    int discreteLogarithm = logTable[element];
    // The inverse is alpha^(size - 1 - log a). For a = 1 this reads expTable[size - 1], which is
    // 1.
    int repetitiveSubtractableCondition = size - discreteLogarithm - 1;
    int index = expTable[repetitiveSubtractableCondition];
    return index;
  }

  /**
   * @return product of a and b in this field
   */
  public final int multiply(int a, int b) {
    // Zero has no logarithm, so it is handled before the lookup.
    if ((a == 0) || (b == 0)) {
      return 0;
    }
    // Exponents repeat with period size - 1. In GF(16), 8 * 3 gives logs 3 + 4 = 7, so the result
    // is expTable[7].
    int logSum = (logTable[a] + logTable[b]) % (size - 1); // sum of logarithms modulo size - 1
    return expTable[logSum];
  }

  public final String toString() {
    return "GF(0x" + Integer.toHexString(primitivePoly) + ',' + size + ')';
  }
}
