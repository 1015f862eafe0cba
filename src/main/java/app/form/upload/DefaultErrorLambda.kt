/*
 * Ignores all context and returns a new Failure holding an HttpError with the unknown-error
 * message, so callers get one fixed error result.
 */
package app.form.upload

import app.errors.ErrorMessages
import com.valdevel.component_base_domain.HttpError
import common.result.Failure
import common.result.Result2

/**
 * Returns a [Failure] carrying the unknown-error message.
 */
class DefaultErrorLambda {
    @Suppress("NOTHING_TO_INLINE")
    suspend operator fun invoke(): Result2 {
        return Failure(HttpError(Throwable(ErrorMessages.unknownErrorMessage())))
    }
}
