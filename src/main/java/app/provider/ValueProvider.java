/*
 * Supplies one untyped value on each call to provide.
 */
package app.provider;

public interface ValueProvider {
    Object provide();
}
