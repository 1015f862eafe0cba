/*
 * Always returns a Failure whose HttpError carries the unauthorized error text, whatever scope is
 * passed.
 */
package app.api

import app.errors.ErrorMessages
import com.valdevel.component_base_domain.HttpError
import common.result.Failure
import common.result.Result2
import kotlinx.coroutines.CoroutineScope

class UnauthorizedErrorLambda {
    suspend operator fun invoke(scope: CoroutineScope): Result2 {
        return Failure(HttpError(Throwable(ErrorMessages.unauthorizedError())))
    }
}
