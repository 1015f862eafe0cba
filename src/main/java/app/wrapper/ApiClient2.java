/*
 * Implements ApiClient by keeping the Callback given at construction in a final field.
 */
package app.wrapper;

import app.callback.Callback;

public final class ApiClient2 implements ApiClient {
  public final Callback callback;

  public ApiClient2(Callback callback) {
    this.callback = callback;
  }
}
