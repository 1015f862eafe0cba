/*
 * Supplies a suspend failure producer that always returns a Failure carrying the app's public
 * failed-authentication message.
 */
package app.api

import app.cache.StringIds
import com.valdevel.component_base_domain.HttpError
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Result2
import kotlinx.coroutines.CoroutineScope

/**
 * The message is read from application resources each time this runs, not when the property is
 * created.
 */
val AuthFailureLambda: suspend CoroutineScope.() -> Result2 = {
    Failure(
        httpError = HttpError(
            throwable = Throwable(
                ValdevelApp.application
                    .getString(
                        StringIds.error_message_public_failed_auth
                    )
            )
        )
    )
}
