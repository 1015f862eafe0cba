package app.form.upload

import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import common.result.Result2
import common.result.Success

/**
 * Wraps the created ticket in a [Success] result.
 */
class CreateTicketResultLambda(private val dao: CreateTicketDomainDao) {
    @Suppress("NOTHING_TO_INLINE")
    suspend operator fun invoke(): Result2 {
        // Always succeeds with the given ticket, the same as CreateTicketSuccessLambda.
        return Success(dao)
    }
}
