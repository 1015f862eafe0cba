/*
 * Suspendable function object that ignores its scope and returns a Failure whose HttpError message
 * is the given ticket DAO serialized to JSON by the shared Gson.
 */
package app.form.upload

import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.core.ValdevelApp
import common.result.Failure
import kotlinx.coroutines.CoroutineScope

internal class CreateTicketErrorLambda2(
    private val dao: CreateTicketDomainDao
) : suspend (CoroutineScope) -> Failure {
    override suspend fun invoke(p1: CoroutineScope): Failure {

        return Failure(
            HttpError(Throwable(
                ValdevelApp.gson.toJson(dao)))
        )
    }
}
