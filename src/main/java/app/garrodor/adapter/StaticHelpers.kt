/*
 * Declares an empty internal singleton object with no members at all.
 */
package app.garrodor.adapter

internal object StaticHelpers {
}
