/*
 * Turns a list of stored form elements into domain element records and appends them to a
 * caller-supplied list, copying plain fields and adding parsed defaults, options, authorizations,
 * attachment settings and group results. The class mutates state it does not own: the output list,
 * the public hasSortOrder flag and the node-editable id list of the shared form builder. For
 * group-type elements, each stored row of values is matched against the elements of the nested
 * group builder to produce one result form per row. Each of those forms gets a pending-upload send
 * status and a summary with the group title removed. Parse and conversion failures inside one
 * element are caught, so that element is still emitted with fewer fields set.
 */
package app.formbuilder.mapper

import android.text.TextUtils
import app.text.StringUtils
import app.config2.PrefsUtil
import co.id.valdevel.data_garrodor.networking.response.FormBuilderAttachmentResponse
import com.valdevel.core.ValdevelApp
import com.valdevel.data_form_builder.data.ElementDao
import com.valdevel.data_form_builder.data.ElementResultDao
import com.valdevel.data_form_builder.data.FormBuilderDao
import com.valdevel.domain_form_builder.data.AttachmentAdditionalConfigDomainDao
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.ElementAuthorizationDomainDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.OptionDomainDao
import com.valdevel.domain_form_builder.data.PrivaRaDomainDao
import com.google.gson.reflect.TypeToken
import ticket.TicketApi
import formbuilder.ElementDefaultValues
import coroutine.CoroutineLauncher

/**
 * Maps [ElementDao] entities into [ElementDomainDao] domain records for a list of elements.
 *
 * Handles regular fields, nested group builders, attachments (type 16) and data sources (type 17),
 * and builds the result sets of group elements.
 */
class ElementDomainMapper(
    private val elementDaos: ArrayList<ElementDao>,
    var hasSortOrder: Boolean,
    private val formBuilderDao: FormBuilderDao,
    private val mappedElements: ArrayList<ElementDomainDao>,
) {
    /**
     * Converts each [ElementDao] in [elementDaos] to [ElementDomainDao] and appends it to [mappedElements].
     * Sets [hasSortOrder] when an element has a positive sort order.
     */
    fun map() {
        // Elements are processed strictly in list order and each one produces exactly one record
        // in mappedElements, even when its attachment or group parsing fails.
        elementDaos.forEach { dao ->
            val elementDomain = ElementDomainDao()

            elementDomain.elementId = dao.elementId
            elementDomain.name = dao.name
            val label = dao.label
            elementDomain.label = label
            elementDomain.labelDescription = dao.labelDescription
            elementDomain.orderId = dao.orderNumber

            val order = dao.order

            // hasSortOrder is only ever raised here, never reset, so a caller reusing the mapper
            // keeps a true value from an earlier run.
            if (order > 0) {
                hasSortOrder = true
            }

            elementDomain.sortOrder = order
            elementDomain.placeHolder = dao.placeHolder
            elementDomain.description = dao.description

            var elementResult = dao.elementResult

            // Get default value
            val defaultValue = dao.defaultValue
            // The parsed default depends on both type and subType, so those two fields must be
            // read from the same dao as the raw default.
            val defaultValueParsed = ElementDefaultValues.parseDefaultValue(dao.type, dao.subType, defaultValue)
            elementDomain.defaultValue = defaultValueParsed
            elementDomain.minimumLength = dao.minimumLength
            elementDomain.maximumLength = dao.maximumLength
            elementDomain.minimumValue = dao.minimumValue
            elementDomain.maximumValue = dao.maximumValue

            // The list starts empty and is read back after ElementOptionsMapper.map() returns, so
            // the mapper must be run before the assignment below.
            val options = ArrayList<OptionDomainDao>()
            ElementOptionsMapper(dao, options).map()
            elementDomain.options = options
            val elAuth = ArrayList<ElementAuthorizationDomainDao>()

            val elementAuthorizationDao = dao.elementAuthorization
            //mapped using ElementAuthorizationDomainDao
            val elementAuthorizationDomain =
                elementAuthorizationDao.map { elAuth1 ->
                    ElementAuthorizationDomainDao(
                        elAuth1.referenceId,
                        elAuth1.referenceType,
                    )
                }

            // Authorizations are copied into a fresh list rather than assigned directly, so later
            // additions to elAuth cannot reach the dao's collection.
            elAuth.addAll(elementAuthorizationDomain)

            elementDomain.elementAuthorization = elAuth
            elementDomain.subType = dao.subType
            elementDomain.presence = dao.presence
            elementDomain.status = dao.status
            elementDomain.type = dao.type
            elementDomain.indeksKumulatifOperatorType = dao.indeksKumulatifOperatorType
            elementDomain.indeksKumulatif = dao.indeksKumulatif
            elementDomain.indeks = dao.indeks
            elementDomain.bobot = dao.bobot

            val groupBuilder = buildFormDomain(formBuilderDao, dao)

            // When a nested group builder exists, its officer element ids are appended to the form
            // builder's node-editable list. These are the same ids that the group copies below
            // receive through nodeEditableElementIds.
            if (groupBuilder != null) {
                val nodeEditableIds = formBuilderDao.nodeEditableElementIds
                //Pengaturan OFFICER
                val officerElements = groupBuilder.officerElements
                val officerIds = officerElements.map { o -> o.elementId }
                // This mutates the list taken from formBuilderDao in place, and the write-back on
                // the next line assigns the same object again.
                nodeEditableIds.addAll(officerIds)
                formBuilderDao.nodeEditableElementIds = nodeEditableIds
            }
            elementDomain.groupBuilder = groupBuilder

            var tmpResultDao: ElementResultDao? = null
            // The earlier elementResult variable is overwritten from this value below, so only
            // tmpResultDao decides which result is used from here on.
            tmpResultDao = dao.elementResult
            //if type group/kartu, then add elementResult
            if (dao.elementResult == null && (dao.type == 11) && !TextUtils.isEmpty(dao.defaultValue)) {
                try {
                    val groupElements = ArrayList<ElementDao>()
                    // The default value is expected to be a JSON array of rows, each row itself an
                    // array of elements, so a value such as [[{...},{...}],[{...}]] yields two
                    // rows.
                    val token = object : TypeToken<ArrayList<ArrayList<ElementDao>>>() {}.type
                    val elements: ArrayList<ArrayList<ElementDao>> = ValdevelApp.gson.fromJson(dao.defaultValue, token)
                    ElementListMapper(elements, groupElements).map()
                    tmpResultDao = ElementResultDao()
                    tmpResultDao.valueGroup = groupElements
                } catch (e: java.lang.Exception) {
                    // On a parse failure tmpResultDao stays null, so the element ends up with no
                    // result and no group rows at all.
                    e.printStackTrace()
                }
            }

            elementResult = tmpResultDao
            // Get attachment/ data sumber data
            try {
                // An attachment record is built for every element, but it is only attached to the
                // element when its file name, taken from the label, is non-empty.
                val tmpAttachment = AttachmentDomainDao().apply {
                    this.fileName = dao.label
                    // Only type 16 elements get a file path filled from their result value, and
                    // only when both a result and a value exist.
                    if (dao.type == 16) {
                        try {
                            elementResult?.let { r ->
                                r.value?.let { fillAttachmentPath(it, r.id, this@apply) }
                            }
                        } catch (_: Exception) {
                        }
                    }
                    // The additional config JSON is read as a data-source config for type 17 and
                    // as an attachment config for every other type.
                    if (dao.additionalConfig != null) {
                        try {
                            // Sumber data element
                            if (dao.type == 17) {
                                val privaRa =
                                    ValdevelApp.gson.fromJson(dao.additionalConfig, PrivaRaDomainDao::class.java) as PrivaRaDomainDao?
                                privaRa?.let {
                                    elementDomain.privaRa = privaRa
                                }
                            } else {
                                // Attachment config element
                                val additionalConfig =
                                    ValdevelApp.gson.fromJson(dao.additionalConfig, AttachmentAdditionalConfigDomainDao::class.java) as AttachmentAdditionalConfigDomainDao?
                                additionalConfig?.let {
                                    // The allowed file types are stored back as a JSON string
                                    // rather than as a list.
                                    this.typeFiles =
                                        ValdevelApp.gson.toJson(it.typeFile)

                                    // Each numeric setting is kept only when it converts to a
                                    // value above zero, so 0 or a negative number leaves the
                                    // attachment default. If a conversion throws, the inner catch
                                    // skips the remaining settings in the order size, orientation,
                                    // ratio, camera-only.
                                    if (additionalConfig.maxSize != null) {
                                        var intSize = additionalConfig.maxSize!!.toInt()
                                        if (intSize > 0) this.imageMaxSize = intSize
                                    }

                                    if (additionalConfig.orientation != null) {
                                        var intOrientation =
                                            additionalConfig.orientation!!.toInt()
                                        if (intOrientation > 0) {
                                            this.imageOrientationType = intOrientation
                                        }
                                    }

                                    if (additionalConfig.rasio != null) {
                                        var intRatio = additionalConfig.rasio!!.toInt()
                                        if (intRatio > 0) {
                                            imageRatioType = intRatio
                                        }
                                    }

                                    if (additionalConfig.cameraOnlyForMobile != null) {
                                        var intCamerOnly =
                                            additionalConfig.cameraOnlyForMobile!!.toInt()
                                        if (intCamerOnly > 0) {
                                            imageCameraOnlyForMobile = intCamerOnly
                                        }
                                    }
                                }
                            }
                        } catch (_: Exception) {
                        }
                    }

                    val templateFilePath = dao.templateFilePath

                    // A relative template path is turned into a full URL by prefixing the base
                    // from preferences, and a built-in base is used when that preference is empty.
                    if (templateFilePath != null) {
                        var urlTargetLITE = PrefsUtil.getPreference("URL_TARGET_SMARTGOV_LITE")
                        if (TextUtils.isEmpty(urlTargetLITE)) {
                            urlTargetLITE = if ("prod" == "dev") "https://test-ticket-api.service.example/"
                            else if ("prod" == "demo") "https://demo-lite-api.service.example/"
                            else "https://ticket-api.service.example/"
                        }
                        val pathURL = "$urlTargetLITE$templateFilePath"
                        // Doubled backslashes in the joined path collapse to single ones, so a
                        // segment written as a\\b becomes a\b.
                        this.templateFilePath = pathURL.replace("\\\\", "\\")
                    }

                    val templateFileName = dao.templateFileName
                    // The template file name is also used as the attachment type name, so both
                    // show the same text.
                    templateFileName?.let {
                        this.templateFileName = templateFileName
                        nameJenisLampiran = templateFileName
                    }

                    // Here fileName holds the element label set at the top of this block, so an
                    // element with an empty label never gets an attachment, even when its config
                    // or template fields were filled.
                    if (!fileName.isNullOrEmpty()) {
                        elementDomain.attachmentDomainDao = this
                    }
                }
            } catch (_: Exception) {
            }

            // Types 11 to 15 are treated as groups and need a nested group builder. Every other
            // type maps its single result directly, and a group type without a builder gets no
            // result at all.
            if (elementResult != null) {
                // Non-group element
                if (dao.type != 11 && dao.type != 12 && dao.type != 13 && dao.type != 14 && dao.type != 15) {
                    val elementResultDomain = toElementResultDomain(dao, null)
                    elementDomain.elementResult = elementResultDomain
                } else {
                    groupBuilder?.let { fb ->
                        //element group form
                        val groupBuilderResultDomains: ArrayList<FormBuilderDomainDao> = ArrayList<FormBuilderDomainDao>()

                        val valueGroup = elementResult.valueGroup
                        // map is used here only for its side effects. Each stored row adds at most
                        // one result form, and the list produced by map is discarded.
                        valueGroup.map { groupResult ->
                            //element domain

                            val elements2 = ArrayList<ElementDomainDao>()
                            val htElements2 = ArrayList<ElementDomainDao>()

                            // summary
                            var _summary: String? = null

                            val eleList = fb.elements
                            // Every element of the group template appears in every row, whether or
                            // not the row stored a value for it.
                            eleList.map { el ->
                                //el result
                                val matchedElement = groupResult.groupElements.findLast { it.elementId == el.elementId }
                                val elementResultDao: ElementResultDomainDao? =
                                    if (matchedElement == null) el.elementResult
                                    else toElementResultDomain(matchedElement, el)

                                //el attachment
                                val tmpAttachment = AttachmentDomainDao()
                                el.attachmentDomainDao?.let { ptAttachment ->
                                    tmpAttachment.id = ptAttachment.id
                                    tmpAttachment.attachmentId =
                                        ptAttachment.attachmentId
                                    tmpAttachment.categoryAttachmentId = ptAttachment.categoryAttachmentId
                                    tmpAttachment.ticketCommentId = ptAttachment.ticketCommentId
                                    tmpAttachment.ticketCategoryId =
                                        ptAttachment.ticketCategoryId
                                    tmpAttachment.name = ptAttachment.name
                                    tmpAttachment.nameJenisLampiran =
                                        ptAttachment.nameJenisLampiran
                                    tmpAttachment.description = ptAttachment.description
                                    tmpAttachment.status = ptAttachment.status
                                    tmpAttachment.fileName = ptAttachment.fileName
                                    tmpAttachment.filePath = ptAttachment.filePath
                                    tmpAttachment.typeName = ptAttachment.typeName
                                    tmpAttachment.createdBy = ptAttachment.createdBy
                                    tmpAttachment.createdById = ptAttachment.createdById
                                    tmpAttachment.createdAt = ptAttachment.createdAt
                                    tmpAttachment.updatedBy = ptAttachment.updatedBy
                                    tmpAttachment.updatedAt = ptAttachment.updatedAt
                                    tmpAttachment.templateFilePath = ptAttachment.templateFilePath
                                    tmpAttachment.templateFileName = ptAttachment.templateFileName
                                    tmpAttachment.typeFiles = ptAttachment.typeFiles
                                    tmpAttachment.imageMaxSize = ptAttachment.imageMaxSize
                                    tmpAttachment.imageOrientationType = ptAttachment.imageOrientationType
                                    tmpAttachment.imageRatioType = ptAttachment.imageRatioType
                                    tmpAttachment.imageCameraOnlyForMobile = ptAttachment.imageCameraOnlyForMobile
                                    tmpAttachment.note = ptAttachment.note
                                    tmpAttachment.verificationStatus =
                                        ptAttachment.verificationStatus
                                    tmpAttachment.sendStatus = ptAttachment.sendStatus
                                }

                                // The path is filled only for type 16. A null value is passed on
                                // as an empty string, and the result's own elementId is used.
                                if (el.type == 16 && elementResultDao != null) {
                                    fillAttachmentPath(StringUtils.emptyIfNull(elementResultDao.value),
                                        elementResultDao.elementId,
                                        tmpAttachment)
                                }

                                val subGroupBuilder = el.groupBuilder
                                // This assigns onto the template's own sub-builder object, which
                                // is shared by every row built from the same template.
                                subGroupBuilder?.let { g ->
                                    g.nodeEditableElementIds = formBuilderDao.nodeEditableElementIds
                                    g.nodeUnauthElementAction = formBuilderDao.nodeUnauthElementAction
                                }

                                val newElDomain = ElementDomainDao(
                                    el.elementId,
                                    el.name,
                                    el.label,
                                    el.orderId,
                                    el.sortOrder,
                                    el.placeHolder,
                                    el.description,
                                    el.defaultValue,
                                    el.minimumLength,
                                    el.maximumLength,
                                    el.minimumValue,
                                    el.maximumValue,
                                    el.options,
                                    el.elementAuthorization,
                                    el.subType,
                                    el.presence,
                                    el.status,
                                    el.type,
                                    elementResultDao,
                                    subGroupBuilder,
                                    el.groupBuilderResult,
                                    el.indeksKumulatifOperatorType,
                                    el.indeksKumulatif,
                                    el.indeks,
                                    el.bobot,
                                    tmpAttachment,
                                    el.labelDescription,

                                    )
                                // Only elements with status 1 and a result contribute to the
                                // summary. The running text is passed in and replaced on each
                                // call, so element order decides summary order.
                                if (elementResultDao != null && el.status == 1) {
                                    _summary = buildResultSummary(el, elementResultDao, _summary)
                                }
                                elements2.add(newElDomain)
                            }

                            // OFFICER ELEMENT
                            val officerEleList = fb.officerElements
                            // Officer elements go through the same matching, attachment copy and
                            // summary steps as regular elements, but they are collected into a
                            // separate list.
                            officerEleList.map { el ->
                                //el result
                                val matchedElement = groupResult.groupElements.findLast { it.elementId == el.elementId }
                                val elementResultDao: ElementResultDomainDao? =
                                    if (matchedElement == null) el.elementResult
                                    else toElementResultDomain(matchedElement, el)

                                //el attachment
                                val tmpAttachment = AttachmentDomainDao()
                                el.attachmentDomainDao?.let { ptAttachment ->
                                    tmpAttachment.id = ptAttachment.id
                                    tmpAttachment.attachmentId =
                                        ptAttachment.attachmentId
                                    tmpAttachment.categoryAttachmentId = ptAttachment.categoryAttachmentId
                                    tmpAttachment.ticketCommentId = ptAttachment.ticketCommentId
                                    tmpAttachment.ticketCategoryId =
                                        ptAttachment.ticketCategoryId
                                    tmpAttachment.name = ptAttachment.name
                                    tmpAttachment.nameJenisLampiran =
                                        ptAttachment.nameJenisLampiran
                                    tmpAttachment.description = ptAttachment.description
                                    tmpAttachment.status = ptAttachment.status
                                    tmpAttachment.fileName = ptAttachment.fileName
                                    tmpAttachment.filePath = ptAttachment.filePath
                                    tmpAttachment.typeName = ptAttachment.typeName
                                    tmpAttachment.createdBy = ptAttachment.createdBy
                                    tmpAttachment.createdById = ptAttachment.createdById
                                    tmpAttachment.createdAt = ptAttachment.createdAt
                                    tmpAttachment.updatedBy = ptAttachment.updatedBy
                                    tmpAttachment.updatedAt = ptAttachment.updatedAt
                                    tmpAttachment.templateFilePath = ptAttachment.templateFilePath
                                    tmpAttachment.templateFileName = ptAttachment.templateFileName
                                    tmpAttachment.typeFiles = ptAttachment.typeFiles
                                    tmpAttachment.imageMaxSize = ptAttachment.imageMaxSize
                                    tmpAttachment.imageOrientationType =
                                        ptAttachment.imageOrientationType
                                    tmpAttachment.imageRatioType = ptAttachment.imageRatioType
                                    tmpAttachment.imageCameraOnlyForMobile = ptAttachment.imageCameraOnlyForMobile
                                    tmpAttachment.note = ptAttachment.note
                                    tmpAttachment.verificationStatus =
                                        ptAttachment.verificationStatus
                                    tmpAttachment.sendStatus = ptAttachment.sendStatus
                                }
                                if (el.type == 16 && elementResultDao != null) {
                                    fillAttachmentPath(StringUtils.emptyIfNull(elementResultDao.value),
                                        elementResultDao.elementId,
                                        tmpAttachment)
                                }

                                val subGroupBuilder = el.groupBuilder
                                subGroupBuilder?.let { g ->
                                    g.nodeEditableElementIds = formBuilderDao.nodeEditableElementIds
                                    g.nodeUnauthElementAction = formBuilderDao.nodeUnauthElementAction
                                }

                                val newElDomain = ElementDomainDao(
                                    el.elementId,
                                    el.name,
                                    el.label,
                                    el.orderId,
                                    el.sortOrder,
                                    el.placeHolder,
                                    el.description,
                                    el.defaultValue,
                                    el.minimumLength,
                                    el.maximumLength,
                                    el.minimumValue,
                                    el.maximumValue,
                                    el.options,
                                    el.elementAuthorization,
                                    el.subType,
                                    el.presence,
                                    el.status,
                                    el.type,
                                    elementResultDao,
                                    subGroupBuilder,
                                    el.groupBuilderResult,
                                    el.indeksKumulatifOperatorType,
                                    el.indeksKumulatif,
                                    el.indeks,
                                    el.bobot,
                                    tmpAttachment,
                                    el.labelDescription,
                                )
                                // Officer results extend the same summary string, so their text
                                // comes after all the regular elements of the row.
                                if (elementResultDao != null && el.status == 1) {
                                    _summary = buildResultSummary(el, elementResultDao, _summary)
                                }
                                htElements2.add(newElDomain)
                            }

                            // A row whose template has neither regular nor officer elements
                            // produces no result form.
                            if (elements2.size > 0 || htElements2.size > 0) {
                                val groupResultDomain = FormBuilderDomainDao().apply {
                                    this.formId = dao.elementId
                                    // Each row's result form reuses the group element's id as
                                    // formId and has a zero formResultId.
                                    this.formResultId = 0
                                    this.name = dao.label
                                    this.title = dao.label
                                    this.status = dao.status
                                    this.elements = elements2
                                    this.officerElements = htElements2

                                    // attachments that are not yet stored on the API server
                                    var pendingUploads = 0
                                    if (elements2.size > 0) {
                                        pendingUploads = elements2.filter { el -> el.attachmentDomainDao != null && el.type == 16 }
                                            .filter { el -> el.attachmentDomainDao!!.attachmentId > 0 }
                                            .count { el -> isPendingUpload(el) }
                                    }
                                    if (htElements2.size > 0) {
                                        pendingUploads += htElements2.filter { el -> el.attachmentDomainDao != null && el.type == 16 }
                                            .filter { el -> el.attachmentDomainDao!!.attachmentId > 0 }
                                            .count { el -> isPendingUpload(el) }
                                    }
                                    this.sendStatus = if (pendingUploads > 0) 0 else 1

                                    val groupTitle = this.title
                                    var summaryRemovedTitle: String? = _summary
                                    // If the title equals TicketApi.mediaDataMessage, the
                                    // description is dropped entirely. Otherwise "title\n" is
                                    // removed first and then any remaining bare title, so a title
                                    // of Family with the summary Family\nName: A gives Name: A.
                                    if (groupTitle != null) {
                                        summaryRemovedTitle =
                                            if (groupTitle == TicketApi.mediaDataMessage) null
                                            else if (!TextUtils.isEmpty(_summary)) {
                                                _summary!!.replace("$groupTitle\n", "").replace(groupTitle, "")
                                            } else _summary
                                    }
                                    this.description = summaryRemovedTitle

                                    // Each result form shares the parent form builder's
                                    // node-editable id list and unauthorized-element action rather
                                    // than copies of them.
                                    nodeEditableElementIds = formBuilderDao.nodeEditableElementIds
                                    nodeUnauthElementAction = formBuilderDao.nodeUnauthElementAction
                                }
                                groupBuilderResultDomains.add(groupResultDomain)

                            }
                        }

                        // With exactly one row, the row is discarded when every regular and
                        // officer element has a result whose rawValue and value both render as
                        // empty strings. A null value renders as the text null, so it is not
                        // counted and keeps the row.
                        if (groupBuilderResultDomains.size == 1) {
                            val gbr = groupBuilderResultDomains[0]

                            val grBuilderElResultFilled =
                                gbr.elements.filter { elresult -> elresult.elementResult != null }
                            var countValidElResults = 0
                            grBuilderElResultFilled.forEach { elementResult ->
                                if ("${elementResult.elementResult?.rawValue}" != "" || "${elementResult.elementResult?.value}" != "") {

                                } else {
                                    countValidElResults++
                                }
                            }

                            val groupBuilderOfficerElResultFilled = gbr.officerElements.filter { elresult -> elresult.elementResult != null }
                            var countValidOfficerElResults = 0
                            groupBuilderOfficerElResultFilled.forEach { elementResult ->
                                if ("${elementResult.elementResult?.rawValue}" != "" || "${elementResult.elementResult?.value}" != "") {

                                } else {
                                    countValidOfficerElResults++
                                }
                            }

                            // An element without any result is not counted either, so its presence
                            // alone stops the list from being cleared.
                            if ((countValidElResults == gbr.elements.size) && (countValidOfficerElResults == gbr.officerElements.size)) {
                                groupBuilderResultDomains.clear()
                            }
                        }
                        elementDomain.groupBuilderResult = groupBuilderResultDomains
                    }

                }
            }


            // The element is added even when attachment or group parsing failed earlier, with
            // whatever fields were set before the failure.
            mappedElements.add(elementDomain)
        }
    }

    /**
     * True when [el] is an attachment element whose file path is set but does not point to the API server.
     */
    private fun isPendingUpload(el: ElementDomainDao): Boolean {
        // Only type 16 elements that have an attachment and a non-empty file path can count as
        // pending. All other cases fall through and return false.
        if (el.type == 16 && el.attachmentDomainDao != null) {
            val attachment = el.attachmentDomainDao!!
            if (!TextUtils.isEmpty(attachment.filePath)) {
                val filePath = attachment.filePath
                // The API base comes from preferences, with a built-in base used when the
                // preference is empty, just as the template URL is built in map.
                var apiUrl = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
                if (TextUtils.isEmpty(apiUrl)) {
                    apiUrl = if ("prod" == "dev") "https://test-api.service.example/"
                    else if ("prod" == "demo") "https://demo-api.service.example/"
                    else "https://api.service.example/"
                }
                // The comparison is a plain prefix match, so any difference in scheme, host or
                // trailing slash counts the file as still pending.
                return !filePath!!.startsWith(apiUrl)
            }
        }
        return false
    }
}
