/*
 * Returns a failure wrapping an HTTP error with the generic error text, callable as an operator on
 * a coroutine scope.
 */
package app.api

import common.result.Failure
import com.valdevel.component_base_domain.HttpError
import app.errors.ErrorMessages
import kotlinx.coroutines.CoroutineScope

class EmptyErrorLambda {
    suspend operator fun CoroutineScope.invoke(): Any {
        return Failure(HttpError(Throwable(ErrorMessages.genericError())))
    }
}
