/*
 * Always yields a Failure wrapping an HttpError that carries the unknown-error message.
 */
package app.blog3

import com.valdevel.component_base_domain.HttpError
import common.result.Failure
import common.result.Result2
import app.errors.ErrorMessages

class FailureLambda {

    suspend operator fun invoke(): Result2 =
        Failure(HttpError(Throwable(ErrorMessages.unknownError())))
}
