package app.form.upload

import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Result2

/**
 * Returns a [Failure] whose message is the JSON form of the ticket.
 */
class CreateTicketErrorLambda(private val dao: CreateTicketDomainDao) {
    @Suppress("NOTHING_TO_INLINE")
    suspend operator fun invoke(): Result2 {
        // The failure message is the ticket serialized to JSON, so a caller reading the message
        // gets the ticket's fields.
        return Failure(HttpError(Throwable(ValdevelApp.gson.toJson(dao))))
    }
}
