/*
 * Coroutine-scope callable that always returns a Failure carrying the unauthorized message in an
 * HttpError, with no request made.
 */
package app.form.upload

import kotlinx.coroutines.CoroutineScope
import com.valdevel.component_base_domain.HttpError
import common.result.Failure
import app.errors.ErrorMessages

class UnauthorizedResultLambda {
    suspend operator fun CoroutineScope.invoke(): Any {
        return Failure(HttpError(Throwable(ErrorMessages.unauthorizedMessage())))
    }
}
