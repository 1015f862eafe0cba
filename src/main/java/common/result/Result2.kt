/*
 * Sealed base class, so a when over Failure, NoConnection and Success can be exhaustive.
 */
package common.result

sealed class Result2
