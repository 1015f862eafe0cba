/*
 * Turns a ticket-creation reply into a CreateTicketDomainDao. It copies the message, ticket id, QR
 * code and queue code, decides success from data and message, and maps the form result elements
 * when form result data is present.
 */
package co.id.valdevel.data_garrodor.networking.response

import androidx.annotation.Keep
import app.formbuilder.mapper.FormElementMapping
import co.id.valdevel.data_garrodor.data.BaseTicketDao
import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import co.id.valdevel.domain_garrodor.data.FormElementResultDomainDao
import co.id.valdevel.domain_garrodor.data.FormResultDataDomainDao
import common.executor
import org.koin.core.component.KoinComponent
import app.cache.DomainMappable

@Keep
class CreateTicketResponse : BaseTicketDao<Boolean>(), DomainMappable, KoinComponent {

    override fun mapToDomainModel(): CreateTicketDomainDao {
        val domain = CreateTicketDomainDao()
        // Success starts false. It becomes true only if data is true and the message equals one of
        // three texts, ignoring case. For example, data true with "SUCCESS" gives true, while data
        // true with any other message stays false.
        domain.isSuccess = false
        domain.message = message
        domain.ticketId = ticketId
        domain.qrCode = kodeQr
        domain.kodeAntrian = kodeAntrian
        if (data == true) {
            if (message.equals("Success", true)
                || message.equals("berhasil", true)
                || message.equals("Layanan telah selesai, terima kasih", true)
            ) {
                domain.isSuccess = true
            }
        }

        val resultDao: FormResultDataDomainDao?
        if (formResultData != null) {
            resultDao = FormResultDataDomainDao()
            resultDao.formId = formResultData!!.formId
            resultDao.formResultId = formResultData!!.formResultId
            // The presence of form result data sets success to true whatever data and message
            // were.
            domain.isSuccess = true
            val elementDomains = ArrayList<FormElementResultDomainDao>()
            // The value is copied to a local val so the lambda works on a non-null value.
            val formResult = formResultData!!
            executor {
                FormElementMapping(formResult, elementDomains)()
            }
            resultDao.formElementResult = elementDomains
            domain.isSuccess = true
            domain.formResultData = resultDao
        }

        return domain
    }
}
