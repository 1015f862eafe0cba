/*
 * Suspendable function object that ignores its scope and returns NoConnection carrying the
 * localized no-internet error message.
 */
package app.form.upload

import com.valdevel.core.ValdevelApp
import common.result.NoConnection
import kotlinx.coroutines.CoroutineScope

internal class NoInternetLambda : suspend (CoroutineScope) -> NoConnection {
    override suspend fun invoke(p1: CoroutineScope): NoConnection {

        return NoConnection(ValdevelApp.application.getString(app.cache.StringIds.error_message_no_internet))
    }
}
