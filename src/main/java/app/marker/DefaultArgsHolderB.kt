/*
 * Declares an empty class with no members; only its type can carry any meaning.
 */
package app.marker

class DefaultArgsHolderB
