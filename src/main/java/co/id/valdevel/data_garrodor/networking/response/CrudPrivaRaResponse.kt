/*
 * Maps a list of form-builder results into a CreateTicketDomainDao using only the first entry. It
 * takes that entry's form id and result id, plus the elements FormElementCollector gathers from
 * its form. Later entries are ignored.
 */
package co.id.valdevel.data_garrodor.networking.response

import androidx.annotation.Keep
import app.formbuilder.mapper.FormElementCollector
import co.id.valdevel.data_garrodor.data.BaseTicketDao
import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import co.id.valdevel.domain_garrodor.data.FormElementResultDomainDao
import co.id.valdevel.domain_garrodor.data.FormResultDataDomainDao
import com.valdevel.data_form_builder.data.FormBuilderResultDao
import common.executor
import org.koin.core.component.KoinComponent
import app.cache.DomainMappable

@Keep
class CrudPrivaRaResponse : BaseTicketDao<List<FormBuilderResultDao>>(), DomainMappable,
    KoinComponent {

    override fun mapToDomainModel(): CreateTicketDomainDao {
        val domain = CreateTicketDomainDao()

        domain.isSuccess = false
        // The local copy lets the compiler treat it as stable. data must not be null at this
        // point.
        val data = this.data
        if (data!!.size > 0) {
            val daoResultData = data[0]
            val resultDao = FormResultDataDomainDao()
            resultDao.formId = daoResultData.formId
            resultDao.formResultId = daoResultData.formResultId
            // Success is true whenever the list is non-empty. An empty list leaves it false, with
            // formResultData unset.
            domain.isSuccess = true
            val elementDomains = ArrayList<FormElementResultDomainDao>()
            val formDao = daoResultData.form
            // Without a form, an empty element list is still attached to the result.
            if (formDao != null) {
                executor {
                    FormElementCollector(formDao, elementDomains).collect(this)
                }
            }
            resultDao.formElementResult = elementDomains
            domain.isSuccess = true
            domain.formResultData = resultDao
        }

        return domain
    }

}
