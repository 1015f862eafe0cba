/*
 * Builds a form together with its attachments from one API object. Category settings are copied
 * onto the result. The form builder is converted to domain form after its editable element ids and
 * view-only action are set from the category's flow, and sendInvisibleData is read from the
 * category's JSON config. Attachments are then mapped. Each part is skipped when its source is
 * null, and null data returns an empty result object.
 */
package co.id.valdevel.data_garrodor.networking.response

import androidx.annotation.Keep
import app.formbuilder.mapper.AttachmentDomainMapper
import app.formbuilder.mapper.toFormDomain
import co.id.valdevel.data_garrodor.data.CategoryDao
import co.id.valdevel.data_garrodor.data.FormBuilderAttachmentDao
import co.id.valdevel.domain_garrodor.data.FormBuilderAttachmentDomainDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.core.ValdevelApp
import com.valdevel.data_form_builder.data.FormBuilderDao
import com.valdevel.domain_form_builder.data.AttachmentAdditionalConfigDomainDao
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import common.executor
import org.koin.core.component.KoinComponent
import app.cache.DomainMappable

@Keep
class FormBuilderAttachmentResponse : BaseApiDao<FormBuilderAttachmentDao>(), DomainMappable,
    KoinComponent {

    override fun mapToDomainModel(): FormBuilderAttachmentDomainDao {
        val final = FormBuilderAttachmentDomainDao()
        if (data != null) {
            var elementDao = data

            // Both fields default to 0 so they hold a value even without a category.
            final.tipeDisposisi = 0
            final.isAutoApprove = 0
            var categoryDao: CategoryDao? = elementDao!!.ticketCategory
            if (categoryDao != null) {
                // When tipeDisposisi is 0 the result stays 0. Otherwise it takes
                // opdKabupatenKotaId, so tipeDisposisi 2 with opdKabupatenKotaId 15 gives 15.
                final.tipeDisposisi =
                    if (categoryDao.tipeDisposisi == 0)
                        categoryDao.tipeDisposisi
                    else categoryDao.opdKabupatenKotaId
                final.tipeLayanan = categoryDao.tipeLayanan
                final.isAutoApprove = categoryDao.isAutoApprove
                final.alurLayanan = categoryDao.alurLayanan
                final.numberOfDaysOpen = categoryDao.numberOfDaysOpen
                final.queryPrivaRa = categoryDao.queryPrivaRa
                final.additionalConfig = categoryDao.additionalConfig
                final.isDrafting = categoryDao.isDrafting
                final.categoryType = categoryDao.type

                final.isCetakSumdat = categoryDao.isCetakSumdat
                final.isAddSumdat = categoryDao.isAddSumdat
                final.isEditSumdat = categoryDao.isEditSumdat
            }
            var formResultsDao = elementDao.formBuilder
            if (formResultsDao != null) {
                //atur nodeAction dan nodeEditAble
                if (categoryDao != null) {
                    // These fields are set on the data object before mapFormBuilder, so the
                    // conversion can read them.
                    val detailFlowMine = categoryDao.detailFlowMine
                    if (detailFlowMine != null) {
                        val authFormEditables = detailFlowMine.authFormEditable
                        // Holds the elementDetailId of every element this flow step allows
                        // editing.
                        formResultsDao.nodeEditableElementIds =
                            ArrayList(authFormEditables.map { dao ->
                                dao.elementDetailId
                            })
                        // The value is 2 when onlyViewElementEditable is set, and 0 otherwise.
                        formResultsDao.nodeUnauthElementAction =
                            if (detailFlowMine.onlyViewElementEditable) 2 else 0
                    }
                }

                val domain = mapFormBuilder(formResultsDao)
                // The default is false. Only a parsed additionalConfig can change it.
                domain.sendInvisibleData = false

                if (categoryDao != null) {
                    val additionalConfig = categoryDao!!.additionalConfig
                    if (additionalConfig != null) {
                        // JSON that fails to parse is swallowed, leaving sendInvisibleData false.
                        try {
                            val additionalConfigDao =
                                ValdevelApp.gson.fromJson(
                                    additionalConfig,
                                    AttachmentAdditionalConfigDomainDao::class.java
                                )
                            if (additionalConfigDao != null) {
                                domain.sendInvisibleData = additionalConfigDao!!.sendInvisibleData
                            }
                        } catch (e:Exception){
                        }
                    }
                }
                final.formBuilder = domain
            }
            val attachmentDomains = ArrayList<AttachmentDomainDao>()
            elementDao = data
            // Attachments are mapped even when there is no form builder or category.
            val ticketFileAttachment = elementDao!!.ticketFileAttachment
            executor {
                AttachmentDomainMapper(ticketFileAttachment, attachmentDomains).map()
            }
            final.ticketFileAttachment = attachmentDomains
        }
        return final
    }


    companion object {

        /**
         * Callable without an instance, and simply delegates to toFormDomain.
         */
        fun mapFormBuilder(formBuilder: FormBuilderDao): FormBuilderDomainDao {
            return formBuilder.toFormDomain()
        }

    }
}
