/*
 * Scans the ticket's form results for type 16 attachments still waiting to be sent, uploads them
 * through AttachmentUploadAll, then builds the final ticket result. A flag shared with
 * AttachmentUploadAll, read after its scope completes, selects the success or error ticket step;
 * with nothing to upload, a separate success step runs. Every ticket step runs on the repository's
 * IO context.
 */
package app.form.upload

import android.text.TextUtils
import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import common.result.Result2
import ticket.TicketRepository
import app.text.StringUtils2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import common.result.Success
import kotlin.jvm.internal.Ref

/**
 * Uploads the ticket's attachments that have not been sent yet and then
 * finishes the ticket depending on whether all uploads succeeded.
 */
class UploadPendingAttachments(
    private val repository: TicketRepository,
    private val position: Int,
    private val ticketDao: CreateTicketDomainDao
) {
    suspend operator fun invoke(): Result2 {
        val coroutineContexts = repository.dispatchers()
        val apiServices = repository.preferences
        
        // Both fields must be non-null; a null one throws here before any upload starts.
        val formBuilderResultDomainDao = ticketDao.formBuilderResultDao!!
        val formResultData = ticketDao.formResultData!!
        
        val pendingAttachments = ArrayList<ElementResultDomainDao>()
        val attachmentsToUpload = ArrayList<ElementResultDomainDao>()
        
        for (elementResult in formBuilderResultDomainDao.elementResults) {
            // Type 16 elements hold an attachment serialized in their raw value
            if (elementResult.type == 16 && !TextUtils.isEmpty(elementResult.rawValue)) {
                try {
                    val attachmentDomainDao = ValdevelApp.gson.fromJson(elementResult.rawValue, AttachmentDomainDao::class.java)
                    val filePath = attachmentDomainDao.filePath
                    // Only unsent attachments with a local file path are uploaded
                    if (attachmentDomainDao.sendStatus == 0 &&
                        !TextUtils.isEmpty(filePath) && 
                        StringUtils2.contains("" + filePath, "/", false) && 
                        !StringUtils2.contains("" + filePath, "http", false) && 
                        !StringUtils2.contains("" + filePath, ";", false) && 
                        !StringUtils2.contains("" + filePath, "AttachmentDomainDao(Id=", false)
                    ) {
                        attachmentsToUpload.add(elementResult)
                    }
                } catch (ex: Exception) {
                    // Elements whose raw value cannot be read as an attachment are skipped
                }
            }
        }
        
        // pendingAttachments ends up holding the same elements as attachmentsToUpload, and only it
        // is handed to the uploader.
        pendingAttachments.addAll(attachmentsToUpload)
        
        val hasPendingAttachments = pendingAttachments.isNotEmpty()
        val result = if (hasPendingAttachments) {
            // The flag starts true and is shared with AttachmentUploadAll; coroutineScope waits
            // for every child launched inside it, so the check below sees the final value.
            val isAttachmentsSuccess = Ref.BooleanRef()
            isAttachmentsSuccess.element = true
            
            coroutineScope { AttachmentUploadAll(
                    pendingAttachments, 
                    formResultData, 
                    isAttachmentsSuccess, 
                    coroutineContexts, 
                    apiServices, 
                    position
                )(this) }
            
            if (isAttachmentsSuccess.element) {
                // The cast to Result2 throws if a ticket step returns anything else.
                withContext(coroutineContexts.ioContext) { CreateTicketResultLambda2(ticketDao)(this) } as Result2
            } else {
                withContext(coroutineContexts.ioContext) { CreateTicketErrorLambda2(ticketDao)(this) } as Result2
            }
        } else {
            withContext(coroutineContexts.ioContext) { CreateTicketResultLambdaTwo(ticketDao)(this) } as Result2
        }
        // A successful result carries the ticket
        if (result is Success) {
            // This cast throws if a Success carries anything other than a CreateTicketDomainDao;
            // the result itself is returned unchanged.
            result.data as CreateTicketDomainDao
        }
        return result
    }
}
