/*
 * Result2 variant holding an untyped payload that callers must cast.
 */
package common.result

data class Success(val data: Any) : Result2()
