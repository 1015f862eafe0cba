/*
 * Declares a class whose constructor accepts an unused, nullable DefaultConstructorMarker
 * argument.
 */
package app.blog

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerAlt(marker: DefaultConstructorMarker?)
