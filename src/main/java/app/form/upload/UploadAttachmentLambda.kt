/*
 * Uploads one local file as a multipart request to a form's results URL and maps the response to a
 * Result2. Auth headers come from the stored token, decoded when it is non-empty, and the headers
 * map is sent along with the file part. When the mapped model is true, the element result's
 * rawValue is parsed as an AttachmentDomainDao and marked with sendStatus 1. That JSON is then
 * written back into elementResultDao and formElementResultDao, so callers see the change on their
 * own objects. Failures follow the same pattern as the other uploads: ".exception" and ".java"
 * screening, Super WhatsApp message mapping, joined error lists, and a preference reset on 401.
 */
package app.form.upload

import android.text.TextUtils
import co.id.valdevel.domain_garrodor.data.FormElementResultDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import app.cache.DomainMappable
import app.cache.StringIds
import app.text.StringUtils
import app.firestore.HeaderFactory
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.errors.ErrorMessages
import network.ApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.config2.PrefsUtil.clearDefaultPreferences
import app.config2.PrefsUtil.getPreference
import app.config2.PrefsUtil.migrateLegacyKeys
import ticket.TicketApi
import java.io.File

/**
 * elementResultDao and formElementResultDao are changed in place after a confirmed upload; the
 * other fields only shape the request.
 */
internal class UploadAttachmentLambda(
    private val filePath: String,
    private val apiService: ApiService,
    private val formId: Int,
    private val headers: HashMap<String, okhttp3.RequestBody>,
    private val elementResultDao: ElementResultDomainDao,
    private val formElementResultDao: FormElementResultDomainDao
) {
    suspend operator fun invoke(): Result2 {
        val fileAttachment = File(filePath)
        // The file's bytes are read when the request is written, not at this point.
        val requestFile = fileAttachment.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The part carries the file's own name as its filename.
        val multipartBody = MultipartBody.Part.createFormData("", fileAttachment.name, requestFile)
        // Exceptions from this call, such as a file that cannot be read, are not caught here,
        // because the try block starts after it.
        val response = apiService.uploadAttachment(
            TicketApi.uploadResultsUrl(formId), HeaderFactory.multipartHeaders(
                getPreference("5v4629NQhg").let { token ->
                    if (TextUtils.isEmpty(token)) null
                    else StringUtils.decode(token, false)
                }
            ),
            headers, multipartBody
        )
        val networkResponse = response.raw()
        try {
            if (networkResponse.isSuccessful && response.body() != null) {
                val apiResp = response.body() as DomainMappable
                try {
                    val debtListResponseEntity: BaseApiDao<*>? = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(apiResp), BaseApiDao::class.java)
                    return debtListResponseEntity?.let { it ->
                        if (it.data != null) {
                            // Because && binds before ||, a message containing ".java" fails the
                            // call even when data is present, while ".exception" fails it only in
                            // a non-empty message.
                            if (!TextUtils.isEmpty(it.message) && ("" + it.message).contains(".exception", true)
                                || ("" + it.message).contains(".java", true)
                            ) {
                                // This return exits invoke directly and skips the status update
                                // below.
                                return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                            }
                            // The mapped model must be a Boolean; any other type throws here, and
                            // the catch below returns the default failure.
                            val s = apiResp.mapToDomainModel() as Boolean
                            if (s) {
                                try {
                                    // Any failure in this block, such as a rawValue that is not
                                    // AttachmentDomainDao JSON, is swallowed, and the upload still
                                    // counts as a success.
                                    val entity = ValdevelApp.gson.fromJson(
                                        elementResultDao.rawValue,
                                        AttachmentDomainDao::class.java
                                    )
                                    // The same JSON, now with sendStatus 1, is stored in all three
                                    // fields, so they hold identical text.
                                    entity.sendStatus = 1
                                    elementResultDao.rawValue = ValdevelApp.gson.toJson(entity)
                                    elementResultDao.value = ValdevelApp.gson.toJson(entity)
                                    formElementResultDao.value = ValdevelApp.gson.toJson(entity)
                                } catch (e: Exception) { }
                            }
                            // Success wraps a fresh call to mapToDomainModel, so it is also
                            // returned when the mapped value is false.
                            return Success((apiResp.mapToDomainModel()))
                        } else if (!TextUtils.isEmpty(it.message)) {
                            var message = "" + it.message
                            if (message.contains(".exception", true)
                                || message.contains(
                                    ".java",
                                    true
                                )
                            ) {
                                message = ErrorMessages.defaultMessage()
                            }
                            // This case-sensitive check runs on the screened text. "number not
                            // valid" selects the number-not-found string; any other Super WhatsApp
                            // message selects the generic failure string.
                            if (message.contains("Super WhatsApp")) {
                                val app = ValdevelApp.application
                                message = when {
                                    message.contains("number not valid") -> {
                                        app.getString(StringIds.error_message_superwa_number_not_found)
                                    }
                                    else -> {
                                        app.getString(StringIds.error_message_superwa_failed)
                                    }
                                }
                            }
                            Failure(HttpError(Throwable(message)))
                        } else if (it.errors != null) {
                            val errors = ArrayList<String>()
                            // Only non-null messages are kept, so "A" and "B" give "A, B", and an
                            // empty list gives an empty message.
                            for (error in it.errors as List<BaseErrorDao>) {
                                error.message?.let { errors.add(it) }
                            }
                            Failure(HttpError(Throwable(errors.joinToString(", "))))
                        } else {
                            Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                        }
                    } ?: Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                } catch (e: Exception) {
                    return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                }
            } else if (!networkResponse.isSuccessful && response.errorBody() != null) {
                val error = HttpError(Throwable(networkResponse.message), networkResponse.code)
                // On 401 the stored preferences are migrated and cleared before the unauthorized
                // message is returned.
                if (error.errorCode == 401) {
                    migrateLegacyKeys()
                    clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.unauthorizedMessage())))
                } else {
                    var errorMessage: String? = ErrorMessages.defaultMessage()
                    try {
                        // The HttpError is serialized and read back as a BaseErrorResponseDao to
                        // reach its throwable's detailMessage; if parsing fails, the default
                        // message is kept.
                        val errorBody = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(error), BaseErrorResponseDao::class.java)
                        if (errorBody.throwable != null && !TextUtils.isEmpty(errorBody.throwable!!.detailMessage)) {
                            errorMessage = "" + errorBody.throwable!!.detailMessage
                            if (TextUtils.isEmpty(errorMessage) || ("" + errorMessage).contains(".exception", true) || ("" + errorMessage).contains(
                                    ".java",
                                    true
                                )
                            ) {
                                errorMessage = ErrorMessages.defaultMessage()
                            }
                        }
                    } catch (e: Exception) { }
                    return Failure(HttpError(Throwable(errorMessage)))
                }
            }
        } catch (e: Exception) {
            val message = e.message
            // Thrown exceptions get the same screening; any other message is passed on unchanged.
            return Failure(HttpError(Throwable(if (StringUtils.contains(message, ".exception", true) || StringUtils.contains(
                    message,
                    ".java",
                    true
                )
            ) ErrorMessages.defaultMessage() else message
        )))
        }
        // Reached for a successful status with a null body, or for a failed status without an
        // error body.
        return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
    }
}
