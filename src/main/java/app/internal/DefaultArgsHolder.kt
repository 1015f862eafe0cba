/*
 * An empty class with no members or behavior of its own.
 */
package app.internal

class DefaultArgsHolder
