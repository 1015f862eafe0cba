/*
 * Same body as DefaultFailureLambda: each call builds a new Failure holding the default error
 * message.
 */
package app.api

import app.errors.ErrorMessages
import com.valdevel.component_base_domain.HttpError
import common.result.Failure
import common.result.Result2
import kotlinx.coroutines.CoroutineScope

val FallbackFailureLambda: suspend CoroutineScope.() -> Result2 = {
    Failure(
        httpError = HttpError(
            throwable = Throwable(ErrorMessages.defaultMessage())
        )
    )
}
