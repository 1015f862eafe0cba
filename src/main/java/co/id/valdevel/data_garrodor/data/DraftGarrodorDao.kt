/*
 * Mutable draft that combines a description, a form result and a list of attachments taken from
 * the form-builder domain types.
 */
package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

/**
 * chainId and prevTicketId are nullable, so an unset value is kept apart from 0; dinasId and
 * ticketStatus default to 0.
 */
@Keep
data class DraftGarrodorDao(
    var description: String? = null,
    var dinasId: Int = 0,
    var formResult: FormBuilderDomainDao? = null,
    var attachments: ArrayList<AttachmentDomainDao> = ArrayList(),
    var emailReference: String? = null,
    var chainId: Int? = null,
    var prevTicketId: Int? = null,
    var ticketStatus: Int = 0,
)
