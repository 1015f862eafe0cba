/*
 * Always returns a Failure whose HttpError carries the unauthorized message; the scope argument is
 * not used.
 */
package app.api

import com.valdevel.component_base_domain.HttpError
import kotlinx.coroutines.CoroutineScope
import common.result.Result2 as ApiResult
import common.result.Failure
import app.errors.ErrorMessages

internal class ErrorResultLambda {
    suspend operator fun invoke(scope: CoroutineScope): ApiResult {
        return Failure(
            HttpError(Throwable(ErrorMessages.unauthorizedMessage()))
        )
    }
}
