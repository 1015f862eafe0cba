/*
 * Produces the fixed fallback result: each invocation builds a fresh Failure around an HttpError
 * carrying the unknown-error message.
 */
package app.form.upload

import app.errors.ErrorMessages
import com.valdevel.component_base_domain.HttpError
import common.result.Failure
import common.result.Result2

/**
 * Returns a [Failure] carrying the unknown-error message.
 */
class FallbackErrorLambda {
    @Suppress("NOTHING_TO_INLINE")
    suspend operator fun invoke(): Result2 {
        return Failure(HttpError(Throwable(ErrorMessages.unknownErrorMessage())))
    }
}
