/*
 * Uploads the file of one attachment element as multipart data and records any failure by setting
 * the shared flag to false, never to true. The attachment JSON gives the file path. The last
 * segment of that path is matched against the form result's element values to find the element
 * result id. The upload then runs on the IO context.
 */
package app.form.upload

import co.id.valdevel.domain_garrodor.data.FormResultDataDomainDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import app.config2.CoroutineContexts
import network.ApiService
import common.result.Success
import common.result.Failure
import common.result.NoConnection
import ticket.TicketApi

class FormAttachmentUpload(
    private val elementResult: ElementResultDomainDao,
    private val formResultData: FormResultDataDomainDao,
    private val uploadOk: Ref.BooleanRef,
    private val dispatchers: CoroutineContexts,
    private val api: ApiService,
    private val uploadIndex: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val filePath: String
        val fileName: String
        try {
            val attachment = ValdevelApp.gson.fromJson(elementResult.rawValue, AttachmentDomainDao::class.java)
            filePath = "${attachment.filePath}"
            // For example, a filePath of /storage/docs/photo.jpg gives photo.jpg. A null filePath
            // becomes the text null through the string template.
            fileName = filePath.split("/").last()
        } catch (e: Exception) {
            uploadOk.element = false
            return
        }
        try {
            val id = formResultData.formResultId
            // The element result whose value refers to this file, searched from the end
            val data = formResultData.formElementResult.lastOrNull {
                "${it.value}".contains("${fileName}")
            } ?: run {
                // With no matching element result there is no id to send, so the upload counts as
                // failed.
                uploadOk.element = false
                return
            }
            // Matching is by substring, so the last value that contains the file name anywhere is
            // the one used.
            val postId = data.elementResultId
            val multipartMap = hashMapOf(
                "id" to TicketApi.createPartFromInt(id),
                "elementResultId" to TicketApi.createPartFromInt(postId),
                "fileName" to TicketApi.createPartFromString("${fileName}")
            )
            val result = withContext(dispatchers.getIoContext()) {
                UploadAttachmentLambda2(filePath, api, uploadIndex, multipartMap, elementResult, data)()
            }
            when (result) {
                is Success -> {
                    // A Success whose data is false still marks the upload as failed. Non-Boolean
                    // data throws and lands in the catch below.
                    if (!(result.data as Boolean)) {
                        uploadOk.element = false
                    }
                }
                is Failure -> {
                    uploadOk.element = false
                }
                is NoConnection -> {
                    uploadOk.element = false
                }
            }
        } catch (e: Exception) {
            uploadOk.element = false
            return
        }
    }
}
