package co.id.valdevel.data_garrodor.networking.response

import androidx.annotation.Keep
import app.formbuilder.mapper.FormElementMapping
import co.id.valdevel.data_garrodor.data.BaseTicketDao
import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import co.id.valdevel.domain_garrodor.data.FormElementResultDomainDao
import co.id.valdevel.domain_garrodor.data.FormResultDataDomainDao
import common.executor
import di.KoinAware
import app.cache.DomainMappable

@Keep
class CreateTicketResponse : BaseTicketDao<Boolean>(), DomainMappable, KoinAware {

    override fun mapToDomainModel(): CreateTicketDomainDao {
        val domain = CreateTicketDomainDao()
        // A true data flag alone is not enough. The message must also match one of three texts,
        // ignoring case.
        domain.success = false
        domain.message = message
        domain.ticketId = ticketId
        domain.qrCode = kodeQr
        domain.kodeAntrian = kodeAntrian
        if (data == true) {
            if (message.equals("Success", true)
                || message.equals("berhasil", true)
                || message.equals("Layanan telah selesai, terima kasih", true)
            ) {
                domain.success = true
            }
        }

        val resultDao: FormResultDataDomainDao?
        if (formResultData != null) {
            resultDao = FormResultDataDomainDao()
            resultDao.formId = formResultData!!.formId
            resultDao.formResultId = formResultData!!.formResultId
            // Any form result in the response marks the creation as successful, whatever the data
            // flag or message says.
            domain.success = true
            val elementDomains = ArrayList<FormElementResultDomainDao>()
            val formResult = formResultData!!
            // The elements must be filled before they are assigned below.
            executor {
                FormElementMapping.map(formResult, elementDomains)
            }
            resultDao.formElementResult = elementDomains
            domain.success = true
            domain.formResultData = resultDao
        }

        return domain
    }
}
