/*
 * Supplies a suspend failure producer returning a Failure whose throwable message comes from
 * ErrorMessages.defaultMessage() on each call.
 */
package app.api

import app.errors.ErrorMessages
import com.valdevel.component_base_domain.HttpError
import common.result.Failure
import common.result.Result2
import kotlinx.coroutines.CoroutineScope

val DefaultFailureLambda: suspend CoroutineScope.() -> Result2 = {
    Failure(
        httpError = HttpError(
            throwable = Throwable(ErrorMessages.defaultMessage())
        )
    )
}
