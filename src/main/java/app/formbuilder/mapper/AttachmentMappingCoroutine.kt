/*
 * Converts each attachment record into a domain attachment and appends it to the caller's list in
 * input order, without clearing the list first. Names lose any extension, file and template paths
 * get the base URL prefixed, and an optional JSON config supplies image limits.
 */
package app.formbuilder.mapper

import android.text.TextUtils

import co.id.valdevel.data_garrodor.data.AttachmentDao

import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.AttachmentAdditionalConfigDomainDao
import com.valdevel.domain_form_builder.data.AttachmentDomainDao

import api.ApiBaseUrls

suspend fun AttachmentMappingCoroutine(
    data: List<AttachmentDao>,
    listAttachment: ArrayList<AttachmentDomainDao>,
) {
    for (item in data) {
        val attachmentItem = AttachmentDomainDao()
        // Both id and attachmentId take the same source id.
        attachmentItem.id = item.id
        attachmentItem.attachmentId = item.id
        attachmentItem.categoryAttachmentId = item.categoryAttachmentId
        attachmentItem.ticketCategoryId = item.ticketCategoryId

        var jenis = item.name

        // Keep only the part before the first "." (drops a file extension)
        if (jenis?.contains(".") == true) {
            // "KTP.pdf" becomes "KTP" while nameJenisLampiran keeps "KTP.pdf"; "a.b.c" keeps only
            // "a". Names without a dot are left untrimmed.
            jenis = jenis.trim()
                .split(".")
                .asIterable()
                .first()
        }

        attachmentItem.name = jenis
        attachmentItem.nameJenisLampiran = item.name
        attachmentItem.description = item.description
        attachmentItem.verificationStatus = item.status
        attachmentItem.fileName = item.fileName

        // The relative path gets the base URL in front, and each doubled backslash collapses into
        // one.
        attachmentItem.filePath = "${ApiBaseUrls.baseUrl()}${item.filePath}".replace("\\\\", "\\")
        // With no file path but a non-empty fileUrl, the URL is used as is instead of the prefixed
        // path.
        if (TextUtils.isEmpty(item.filePath) && !TextUtils.isEmpty(item.fileUrl)) {
            attachmentItem.filePath = item.fileUrl
        }

        attachmentItem.typeName = item.typeName

        attachmentItem.createdBy = item.createdBy
        attachmentItem.createdAt = item.createdAt
        attachmentItem.updatedBy = item.updatedBy
        attachmentItem.updatedAt = item.updatedAt
        attachmentItem.note = item.note

        attachmentItem.templateFileName = item.templateFileName
        // If there is no template path, templateFilePath keeps the domain object's own value.
        if (!TextUtils.isEmpty(item.templateFilePath)) {
            attachmentItem.templateFilePath =
                "${ApiBaseUrls.baseUrl()}${item.templateFilePath}".replace("\\\\", "\\")
        }

        if (item.additionalConfig != null)
            // Malformed config throws here and is swallowed, so the attachment is still added
            // without image settings.
            try {
                val dataConfig = ValdevelApp.gson.fromJson(
                    item.additionalConfig,
                    AttachmentAdditionalConfigDomainDao::class.java
                )
                dataConfig?.apply {
                    attachmentItem.typeFiles = ValdevelApp.gson.toJson(typeFile)
                    // Each setting is copied only when it is above zero, so for example a maxSize
                    // of 0 leaves imageMaxSize at its default.
                    maxSize
                        ?.toInt()
                        ?.takeIf { it > 0 }
                        ?.let { attachmentItem.imageMaxSize = it }
                    orientation
                        ?.toInt()
                        ?.takeIf { it > 0 }
                        ?.let { attachmentItem.imageOrientationType = it }
                    rasio
                        ?.toInt()
                        ?.takeIf { it > 0 }
                        ?.let { attachmentItem.imageRatioType = it }
                    cameraOnlyForMobile
                        ?.toInt()
                        ?.takeIf { it > 0 }
                        ?.let { attachmentItem.imageCameraOnlyForMobile = it }
                }
            } catch (e: Exception) {
                // noop
            }

        listAttachment.add(attachmentItem)
    }
}
