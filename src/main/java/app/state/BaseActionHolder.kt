/*
 * Declares an empty abstract class that cannot be instantiated directly.
 */
package app.state

abstract class BaseActionHolder
