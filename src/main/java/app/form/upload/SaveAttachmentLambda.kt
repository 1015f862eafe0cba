/*
 * Fetches one form-builder attachment by resultId and turns the HTTP response into a Result2. The
 * auth headers are built from a stored preference value, which is decoded when it is non-empty. A
 * successful body is read again through Gson as a BaseApiDao so its data and message can be
 * checked. When data is present, the mapped domain model is cached as JSON under resultId before
 * Success is returned. A 401 clears stored preferences; every other failure ends in Failure, and
 * any message containing ".exception" or ".java" is replaced by the default message.
 */
package app.form.upload

import ticket.TicketRepository
import android.text.TextUtils
import co.id.valdevel.domain_garrodor.data.FormBuilderAttachmentDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import app.cache.CacheHelper
import app.cache.CachedRepository
import app.cache.DomainMappable
import app.firestore.HeaderFactory
import app.text.StringUtils
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.errors.ErrorMessages
import app.config2.PrefsUtil.clearDefaultPreferences
import app.config2.PrefsUtil.getPreference
import app.config2.PrefsUtil.migrateLegacyKeys

class SaveAttachmentLambda(
    private val repository: TicketRepository,
    private val resultId: String
) {
    suspend operator fun invoke(): Result2 {
        // An empty stored token gives null instead of a decoded string. Exceptions thrown by this
        // call are not caught, because the try block starts after it.
        val response = repository.preferences.getFormBuilderAttachment(
            resultId,
            HeaderFactory.authHeaders(
                getPreference("5v4629NQhg").let { token ->
                    if (TextUtils.isEmpty(token)) null
                    else StringUtils.decode(token, false)
                }
            )
        )
        val networkResponse = response.raw()
        try {
            // A successful status with a null body matches neither branch and ends at the default
            // failure at the end of invoke.
            if (networkResponse.isSuccessful && response.body() != null) {
                val apiResp = response.body() as DomainMappable
                try {
                    // Serializing the body and parsing it again gives a generic view of its data,
                    // message and errors, whatever the body's concrete type is.
                    val debtListResponseEntity: BaseApiDao<*>? = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(apiResp), BaseApiDao::class.java)
                    return debtListResponseEntity?.let { it ->
                        if (it.data != null) {
                            // If the mapped model is of another type, this cast throws and the
                            // catch below returns the default failure without caching anything.
                            val entity = (apiResp.mapToDomainModel()) as FormBuilderAttachmentDomainDao
                            CacheHelper.saveCache(CacheHelper, resultId, ValdevelApp.gson.toJson(entity))
                            Success((apiResp.mapToDomainModel()))
                        } else if (!TextUtils.isEmpty(it.message)) {
                            val message = "" + it.message
                            // Without data, only a message containing "success" in any case counts
                            // as success (e.g. "Saved successfully"); any other message becomes
                            // the failure text.
                            if (message.contains("Success", true)) Success((apiResp.mapToDomainModel()))
                            else Failure(HttpError(Throwable(message)))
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
                // message is returned, whatever the error body holds.
                if (error.errorCode == 401) {
                    migrateLegacyKeys()
                    clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.unauthorizedMessage())))
                } else {
                    var errorMessage: String? = ErrorMessages.defaultMessage()
                    try {
                        // The HttpError itself is serialized and read back as a
                        // BaseErrorResponseDao to reach its throwable's detailMessage; if parsing
                        // fails, the default message is kept.
                        val errorBody = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(error), BaseErrorResponseDao::class.java)
                        if (errorBody.throwable != null && !TextUtils.isEmpty(errorBody.throwable!!.detailMessage)) {
                            errorMessage = "" + errorBody.throwable!!.detailMessage
                            // Text that names ".exception" or ".java" (e.g. "at Foo.java:12")
                            // falls back to the default message.
                            if (TextUtils.isEmpty(errorMessage) || ("" + errorMessage).contains(".exception", true) || ("" + errorMessage).contains(".java", true)) {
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
            return Failure(HttpError(Throwable(if (StringUtils.contains(message, ".exception", true) || StringUtils.contains(message, ".java", true)) ErrorMessages.defaultMessage() else message)))
        }
        // Reached for a successful status with a null body, or for a failed status without an
        // error body.
        return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
    }
}
