/*
 * Lets callers obtain a DialogEngine through a single getter.
 */
package app.dialog;

public interface DialogEngineProvider {
    DialogEngine getEngine();
}
