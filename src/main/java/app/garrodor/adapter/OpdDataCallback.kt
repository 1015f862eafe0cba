/*
 * Single-method callback with no arguments; it carries no data about the change.
 */
package app.garrodor.adapter

/**
 * Told when the OPD filter of the service list has changed (the chips of OpdAdapter).
 */
interface OpdDataCallback {
    fun onFilterChanged()
}
