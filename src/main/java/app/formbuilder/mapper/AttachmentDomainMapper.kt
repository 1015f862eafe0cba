/*
 * Converts attachment records into attachment domain objects and appends one to a list supplied by
 * the caller for each record whose status is not 0. Nothing is returned, so the caller reads that
 * list after map() has run. Each kept record has its fields copied and its template path joined to
 * the configured ticket API host. Its JSON additional config is unpacked into file types and image
 * limits. The output list is shared with the caller and only appended to, so any entries it
 * already holds stay in front.
 */
package app.formbuilder.mapper

import android.text.TextUtils
import app.config2.PrefsUtil
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.AttachmentAdditionalConfigDomainDao
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import co.id.valdevel.data_garrodor.data.AttachmentDao

// Build environment the default API host is chosen for.
private const val CLOUD_ENVIRONMENT = "prod"

/**
 * Holds the source records and the output list; each call to map() appends again without clearing,
 * so calling it twice duplicates every mapped attachment.
 */
class AttachmentDomainMapper(
    private val attachments: List<AttachmentDao>,
    private val result: ArrayList<AttachmentDomainDao>,
) {
    fun map() {
        attachments.forEach { attachmentDao ->
            if (attachmentDao.status != 0) {
                // Only records with status 0 are skipped; any other status, negative ones
                // included, is mapped and later copied into the domain status.
                val attachmentDomainDao =
                    AttachmentDomainDao()
                attachmentDomainDao.id = attachmentDao.id
                // Both id and attachmentId take the record id, so they always match on a freshly
                // mapped attachment.
                attachmentDomainDao.attachmentId = attachmentDao.id
                attachmentDomainDao.categoryAttachmentId = attachmentDao.categoryAttachmentId
                attachmentDomainDao.ticketCategoryId = attachmentDao.ticketCategoryId
                // name keeps only the text after the last dot, e.g. "scan.v2.pdf" gives "pdf"; a
                // name with no dot, or null, is copied as is, while the full name always goes to
                // nameJenisLampiran.
                val fileName =
                    if (attachmentDao.name?.contains(".", false) == true) {
                        "${attachmentDao.name}"
                            .split(".")
                            .last()
                    } else {
                        attachmentDao.name
                    }
                attachmentDomainDao.name = fileName
                attachmentDomainDao.nameJenisLampiran = attachmentDao.name
                attachmentDomainDao.description = attachmentDao.description
                attachmentDomainDao.status = attachmentDao.status
                attachmentDomainDao.createdBy = attachmentDao.createdBy
                attachmentDomainDao.createdAt = attachmentDao.createdAt
                attachmentDomainDao.updatedBy = attachmentDao.updatedBy
                attachmentDomainDao.updatedAt = attachmentDao.updatedAt
                attachmentDomainDao.note = attachmentDao.note
                attachmentDomainDao.templateFileName = attachmentDao.templateFileName
                // Only a non-empty template path is expanded; a null or empty one leaves
                // templateFilePath at the domain object's default.
                if (!TextUtils.isEmpty(attachmentDao.templateFilePath)) {
                    val urlTarget =
                        PrefsUtil.getPreference(
                            "URL_TARGET_SMARTGOV_LITE",
                        )
                            .ifEmpty {
                                // An empty URL_TARGET_SMARTGOV_LITE preference falls back to a
                                // host picked by CLOUD_ENVIRONMENT; with the value "prod" the last
                                // branch is the one used.
                                when (CLOUD_ENVIRONMENT) {
                                    "demo" -> "https://demo.api.lite.service.example/"
                                    "dev" -> "https://test-ticket-api.portal.example/"
                                    else -> "https://ticket-api.portal.example/"
                                }
                            }
                    // The stored path is appended to the host text unchanged, so the slash between
                    // them must come from one side only; afterwards each double backslash in the
                    // joined string is reduced to a single one.
                    attachmentDomainDao.templateFilePath =
                        "$urlTarget${attachmentDao.templateFilePath}"
                            .replace("\\\\", "\\")
                }
                val config = attachmentDao.additionalConfig
                if (config != null) {
                    // Malformed JSON throws, and the empty catch drops only the rest of the
                    // config: fields set before the failure stay, and the attachment is still
                    // added below.
                    try {
                        val attachmentAdditionalConfigDomainDao: AttachmentAdditionalConfigDomainDao? =
                            ValdevelApp.gson.fromJson(config, AttachmentAdditionalConfigDomainDao::class.java)
                        if (attachmentAdditionalConfigDomainDao != null) {
                            // typeFile is stored back as a JSON string, so a list becomes "[...]"
                            // text and a null typeFile becomes the text "null".
                            attachmentDomainDao.typeFiles =
                                ValdevelApp.gson.toJson(
                                    attachmentAdditionalConfigDomainDao.typeFile,
                                )
                            // Each of the four numeric settings below is copied only when present
                            // and above zero after conversion to Int, so 0, negatives or a
                            // fraction such as 0.5 leave the domain default in place.
                            attachmentAdditionalConfigDomainDao.maxSize?.toInt()?.let { maxSize ->
                                if (maxSize > 0) {
                                    attachmentDomainDao.imageMaxSize =
                                        maxSize
                                }
                            }
                            attachmentAdditionalConfigDomainDao.orientation?.toInt()?.let { o ->
                                if (o > 0) {
                                    attachmentDomainDao.imageOrientationType =
                                        o
                                }
                            }
                            attachmentAdditionalConfigDomainDao.rasio?.toInt()?.let { r ->
                                if (r > 0) {
                                    attachmentDomainDao.imageRatioType =
                                        r
                                }
                            }
                            attachmentAdditionalConfigDomainDao.cameraOnlyForMobile?.toInt()?.let { c ->
                                if (c > 0) {
                                    attachmentDomainDao.imageCameraOnlyForMobile =
                                        c
                                }
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
                result.add(attachmentDomainDao)
            }
        }
    }
}
