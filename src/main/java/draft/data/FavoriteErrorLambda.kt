/*
 * Builds a Failure that wraps an HttpError around a Throwable carrying the default error message
 * text.
 */
package draft.data

import com.valdevel.component_base_domain.HttpError
import common.result.Failure
import kotlinx.coroutines.CoroutineScope
import app.errors.ErrorMessages

class FavoriteErrorLambda {
    suspend operator fun invoke(scope: CoroutineScope): Failure {
        return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
    }
}
