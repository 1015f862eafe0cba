/*
 * Suspendable function object that ignores its scope argument and returns the given ticket DAO
 * wrapped unchanged in Success.
 */
package app.form.upload

import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import common.result.Result2
import common.result.Success
import kotlinx.coroutines.CoroutineScope

internal class CreateTicketResultLambda2(
    private val dao: CreateTicketDomainDao
) : suspend (CoroutineScope) -> Result2 {
    override suspend fun invoke(p1: CoroutineScope): Result2 {

        return Success(dao)
    }
}
