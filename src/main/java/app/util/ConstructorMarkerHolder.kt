/*
 * Declares a class with only a private constructor and no members.
 */
package app.util

class ConstructorMarkerHolder private constructor()
