/*
 * Converts form-builder ElementDao records into ElementDomainDao objects, one per element,
 * appended in input order to the caller-supplied output list. Each element gets its active
 * options, a copy of the whole authorization list, its scalar fields, and optionally an attachment
 * descriptor built from its type, its JSON additionalConfig and its template file fields. The
 * attachment step runs inside a catch-all, so a parse or lookup failure there drops only that
 * element's attachment or config, not the element. Calling map a second time appends a second set
 * of entries.
 */
package app.formbuilder.mapper

import app.config2.PrefsUtil
import android.text.TextUtils
import co.id.valdevel.data_garrodor.networking.response.FormBuilderAttachmentResponse
import com.valdevel.core.ValdevelApp
import com.valdevel.data_form_builder.data.ElementAuthorizationDao
import com.valdevel.data_form_builder.data.ElementDao
import com.valdevel.domain_form_builder.data.AttachmentAdditionalConfigDomainDao
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.ElementAuthorizationDomainDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.OptionDomainDao
import com.valdevel.domain_form_builder.data.PrivaRaDomainDao
import kotlinx.coroutines.runBlocking

// build flavor this module was compiled for
private const val FLAVOR = "prod"

class ElementDomainMapper2(
    val elements: ArrayList<ElementDao>,
    val authorizations: ArrayList<ElementAuthorizationDao>,
    val output: ArrayList<ElementDomainDao>
) {

    fun map() {

        for (dao in elements) {

            val domain = ElementDomainDao()
            domain.elementId = dao.elementId
            domain.name = dao.name
            domain.label = dao.label
            domain.labelDescription = dao.labelDescription
            // Names cross over here: orderNumber feeds orderId, while order feeds sortOrder.
            domain.orderId = dao.orderNumber
            domain.sortOrder = dao.order
            domain.placeHolder = dao.placeHolder
            domain.description = dao.description
            // The raw default is interpreted according to the element's type and subType by the
            // shared helper rather than copied as-is.
            domain.defaultValue = formbuilder.ElementDefaultValues.parseDefaultValue(dao.type, dao.subType, dao.defaultValue)
            domain.minimumLength = dao.minimumLength
            domain.maximumLength = dao.maximumLength
            domain.minimumValue = dao.minimumValue
            domain.maximumValue = dao.maximumValue
            val options = ArrayList<OptionDomainDao>()
            // Only options with status 1 are kept, the same filter ElementOptionsMapper applies;
            // runBlocking runs the loop to completion on the calling thread before options is
            // assigned.
            runBlocking {
                for (option in dao.options) {
                    if (option.status == 1) {
                        val optionDomain = OptionDomainDao()
                        optionDomain.optionId = option.optionId
                        optionDomain.value = option.value
                        optionDomain.text = option.text
                        optionDomain.orderNumber = option.orderNumber
                        optionDomain.status = option.status
                        optionDomain.indeksTerintegrasi = option.indeksTerintegrasi
                        optionDomain.nilai = option.nilai
                        options.add(optionDomain)
                    }
                }
            }
            domain.options = options

            val auths = ArrayList<ElementAuthorizationDomainDao>()
            // Every authorization passed to the constructor is attached to every element; each
            // element gets its own new list of new objects.
            val authDomains = authorizations.map {
                ElementAuthorizationDomainDao(
                    referenceId = it.referenceId,
                    referenceType = it.referenceType
                )
            }
            auths.addAll(authDomains)

            domain.elementAuthorization = auths
            domain.subType = dao.subType
            domain.presence = dao.presence
            domain.status = dao.status
            domain.type = dao.type
            domain.indeksKumulatifOperatorType = dao.indeksKumulatifOperatorType
            domain.indeksKumulatif = dao.indeksKumulatif
            domain.indeks = dao.indeks
            domain.bobot = dao.bobot
            // Any exception thrown while assembling the attachment lands in the empty catch below,
            // leaving attachmentDomainDao unset on the element.
            try {
                var domainAttachment= AttachmentDomainDao()
                domainAttachment.fileName = dao.label

                // Type 16 elements carry an existing result; its value and id are handed to
                // fillAttachmentPath only when both the result and its value are non-null.
                if(dao.type == 16){
                    try{
                        val elementResult = dao.elementResult
                        val value = elementResult?.value
                        if(elementResult != null && value != null){
                            fillAttachmentPath(value, elementResult.id, domainAttachment)
                        }
                    } catch (_:Exception){

                    }

                }

                if(dao.additionalConfig!= null){
                    try {
                        // For type 17 the config JSON is read as a PrivaRaDomainDao and stored on
                        // the element; every other type reads it as attachment settings, with
                        // typeFile serialized back to a JSON string.
                        if (dao.type == 17) {
                            val privaRa = ValdevelApp.gson.fromJson(dao.additionalConfig, PrivaRaDomainDao::class.java)
                            privaRa?.let {

                                domain.privaRa = privaRa
                            }
                        }else {
                            val config =
                                ValdevelApp.gson.fromJson(dao.additionalConfig, AttachmentAdditionalConfigDomainDao::class.java)
                            config?.let {
                                domainAttachment.typeFiles = ValdevelApp.gson.toJson(config.typeFile)

                                // Each numeric setting is copied only when present and positive,
                                // so the attachment keeps its own value otherwise; for example
                                // maxSize 0 is skipped while 5 is stored as 5.
                                val maxSize = config.maxSize?.toInt()
                                if (maxSize != null && maxSize > 0) {
                                    domainAttachment.imageMaxSize = maxSize
                                }

                                val orientation = config.orientation?.toInt()
                                if (orientation != null && orientation > 0) {
                                    domainAttachment.imageOrientationType = orientation
                                }

                                val rasio = config.rasio?.toInt()
                                if (rasio != null && rasio > 0) {
                                    domainAttachment.imageRatioType = rasio
                                }

                                val cameraOnlyForMobile = config.cameraOnlyForMobile?.toInt()
                                if (cameraOnlyForMobile != null && cameraOnlyForMobile > 0) {
                                    domainAttachment.imageCameraOnlyForMobile = cameraOnlyForMobile
                                }
                            }
                        }
                    }catch (_:Exception){

                    }
                }
                val templateFilePath = dao.templateFilePath
                if(templateFilePath != null){
                    // A stored base URL is preferred; TextUtils.isEmpty treats both null and empty
                    // as missing, and then FLAVOR picks the fallback, which with FLAVOR set to
                    // prod is the last branch.
                    var targetUrl = PrefsUtil.getPreference("URL_TARGET_SMARTGOV_LITE")
                    if (TextUtils.isEmpty(targetUrl)) {
                        targetUrl = if(FLAVOR == "dev"){
                            "https://test-ticket-api.service.example/"
                        } else if(FLAVOR == "demo"){
                            "https://demo-api.service.example/"
                        } else{
                            "https://ticket-api.service.example/"
                        }
                    }
                    // collapse doubled backslashes in the joined URL
                    domainAttachment.templateFilePath = (targetUrl + templateFilePath).replace("\\\\", "\\")
                }

                val templateFileName = dao.templateFileName
                if(templateFileName != null){
                    domainAttachment.templateFileName = templateFileName

                    domainAttachment.nameJenisLampiran = templateFileName
                }

                // The file name was taken from the label, so an element with a null or empty label
                // ends up with no attachment.
                if(!TextUtils.isEmpty(domainAttachment.fileName)){
                    domain.attachmentDomainDao = domainAttachment
                }
            }catch (_:Exception){

            }

            // Failures in the attachment block are swallowed above, so they cannot stop this add.
            output.add(domain)
        }
    }
}
