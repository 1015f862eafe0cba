/*
 * Wraps the default error message in an HttpError and returns it as a Failure, without using the
 * coroutine scope it extends.
 */
package app.form.upload

import com.valdevel.component_base_domain.HttpError
import common.result.Failure
import kotlinx.coroutines.CoroutineScope
import app.errors.ErrorMessages

/**
 * Yields the generic error result.
 */
internal suspend fun CoroutineScope.genericErrorFallback(): Any {
    val throwable = HttpError(Throwable(ErrorMessages.defaultError()))
    return Failure(throwable)
}
