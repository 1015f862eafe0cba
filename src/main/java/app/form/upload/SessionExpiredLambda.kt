/*
 * Suspendable function object that ignores its scope argument and returns a Failure wrapping an
 * HttpError with the session-expired message.
 */
package app.form.upload

import com.valdevel.component_base_domain.HttpError
import common.result.Failure
import kotlinx.coroutines.CoroutineScope
import app.errors.ErrorMessages

internal class SessionExpiredLambda : suspend (CoroutineScope) -> Failure {
    override suspend fun invoke(p1: CoroutineScope): Failure {

        return Failure(HttpError(Throwable(
            ErrorMessages.sessionExpired())))
    }
}
