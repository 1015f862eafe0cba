/*
 * Declares an empty interface, which VillageAdapter takes as its callback.
 */
package app.home.ui;

public interface DesaCallback {
}
