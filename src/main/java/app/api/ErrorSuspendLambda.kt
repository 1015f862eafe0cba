/*
 * Returns a Failure wrapping an HttpError built from the session-expired text, as Any; the scope
 * argument is never read.
 */
package app.api

import com.valdevel.component_base_domain.HttpError
import common.result.Failure
import app.errors.ErrorMessages
import kotlinx.coroutines.CoroutineScope

class ErrorSuspendLambda {
    // Always yields a session-expired failure
    suspend operator fun invoke(scope: CoroutineScope): Any {
        return Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
    }
}
