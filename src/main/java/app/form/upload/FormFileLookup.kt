/*
 * Parses an element's raw value as an attachment, takes the last path segment as the file name,
 * and picks the form element result whose value contains that name. It then runs
 * UploadAttachmentLambda on the IO context with fields holding the form result id, element result
 * id and file name. The shared found flag is only ever set to false here, never true, so the
 * caller's starting value stands unless some lookup fails.
 */
package app.form.upload

import co.id.valdevel.domain_garrodor.data.FormElementResultDomainDao
import co.id.valdevel.domain_garrodor.data.FormResultDataDomainDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import app.config2.CoroutineContexts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import network.ApiService
import ticket.TicketApi
import common.result.Failure
import common.result.NoConnection
import common.result.Result2
import common.result.Success
import kotlin.jvm.internal.Ref

// finds the form element result that names this attachment's file and sends it with UploadAttachmentLambda;
// any failure clears found
class FormFileLookup(private val elementResultDao: ElementResultDomainDao,
                     private val formResultDao: FormResultDataDomainDao,
                     private val found: Ref.BooleanRef,
                     private val contextProvider: CoroutineContexts,
                     private val apiService: ApiService,
                     private val formIndex: Int,
                     ): suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val value = ValdevelApp.gson.fromJson(elementResultDao.rawValue, AttachmentDomainDao::class.java) as AttachmentDomainDao
            // Prefixing with "" turns a null filePath into the text "null" instead of throwing; a
            // path such as "/data/files/a.jpg" splits to the name "a.jpg".
            val filePath: String = "" + value.filePath
            val fname = filePath.split("/").last()
            val formResultId: Int = formResultDao.formResultId
            val formElementResults: List<FormElementResultDomainDao> = formResultDao.formElementResult
            // When several results match, the last one wins; the test is a case-sensitive
            // substring match, so "a.jpg" also matches a value ending in "ba.jpg".
            val elementResult = formElementResults.lastOrNull { it ->
                ("" + it.value).contains("" + fname,
                    false)
            }
            // No result names this file, so there is nothing to upload and the lookup counts as
            // failed.
            if (elementResult == null) {
                found.element = false
                return
            }
            val elementResultId: Int = elementResult.elementResultId

            val formFields: HashMap<String, okhttp3.RequestBody> = HashMap<String, okhttp3.RequestBody>().apply {
                put("id", TicketApi.intToRequestBody(formResultId))
                put("elementResultId", TicketApi.intToRequestBody(elementResultId))
                put("fileName", TicketApi.stringToRequestBody("" + fname))
            }

            // A Success whose data is false, a Failure and a NoConnection all clear the flag; if
            // data is null or not a Boolean, the cast throws and the catch below clears it
            // instead.
            when (val result = withContext(contextProvider.ioContext) { UploadAttachmentLambda(filePath,
                apiService,
                formIndex,
                formFields,
                elementResultDao,
                elementResult,
            )() } as Result2) {
                is Success -> if (!(result.data as Boolean)) found.element = false
                is Failure -> found.element = false
                is NoConnection -> found.element = false
            }
        } catch (e: Exception) {
            // JSON parsing errors and upload exceptions end here as a cleared flag rather than
            // propagating to the batch.
            found.element = false
        }
    }
}
