/*
 * Result2 variant that carries an HttpError, and equality compares that error.
 */
package common.result

import com.valdevel.component_base_domain.HttpError

data class Failure(val httpError: HttpError) : Result2() {
}
