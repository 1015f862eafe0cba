/*
 * Suspendable function object that ignores its scope argument and returns its ticket DAO,
 * unchanged, inside a Success result.
 */
package app.form.upload

import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import common.result.Result2
import common.result.Success
import kotlinx.coroutines.CoroutineScope

internal class CreateTicketResultLambdaTwo(
    private val dao: CreateTicketDomainDao
) : suspend (CoroutineScope) -> Result2 {
    override suspend fun invoke(p1: CoroutineScope): Result2 {

        return Success(dao)
    }
}
