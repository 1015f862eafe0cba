/*
 * Holds the result of creating a ticket, with every field mutable and defaulted so an empty
 * instance can be built.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

import com.valdevel.domain_form_builder.data.FormBuilderResultDomainDao

/**
 * ticketId starts at -1 and isSuccess at false.
 */
@Keep
data class CreateTicketDomainDao(
    var isSuccess: Boolean = false,
    var message: String? = null,
    var ticketId: Int = -1,
    var qrCode: String? = null,
    var kodeAntrian: String? = null,
    var formResultData: FormResultDataDomainDao? = null,
    var formBuilderResultDao: FormBuilderResultDomainDao? = null
)
