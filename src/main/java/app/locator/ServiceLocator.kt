/*
 * Wraps results in the Result2 types. failed gives a Failure whose HttpError carries
 * ErrorMessages.defaultMessage(), and Result wraps any data in a Success.
 */
package app.locator

import app.errors.ErrorMessages
import com.valdevel.component_base_domain.HttpError
import common.result.Failure
import common.result.Result2
import common.result.Success

/**
 * The data source BlogServiceHolder reads through; Koin binds it to app.blog3.BlogRepository.
 * The companion builds the results BlogServiceHolder returns.
 */
interface ServiceLocator {
    companion object {
        fun failed(): Result2 = Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))

        fun Result(data: Any): Result2 = Success(data)
    }
}
