package app.form.upload

import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import common.result.Result
import common.result.Success
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that returns the ticket it was built with as a Success, ignoring the scope.
 */
internal class CreateTicketResultLambdaTwo(
    private val dao: CreateTicketDomainDao
) : suspend (CoroutineScope) -> Result<CreateTicketDomainDao> {
    override suspend fun invoke(p1: CoroutineScope): Result<CreateTicketDomainDao> {

        return Success(dao)
    }
}
