/*
 * Fetches a ticket-history page at historicalIndex through owner.preferences, with an auth header
 * built from a stored preference, and turns the Retrofit response into a Result2. A successful
 * body is round-tripped through Gson into BaseApiDao so its data, message and errors fields can be
 * checked. The mapped list is cached only when data is present. Any failure text containing
 * ".exception" or ".java" is replaced with the default error. A 401 response clears stored
 * preferences.
 */
package app.form.upload

import app.cache.CacheHelper
import ticket.TicketRepository
import android.text.TextUtils
import app.cache.CachedRepository
import app.cache.DomainMappable
import app.cache.StringIds
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import app.config2.PrefsUtil
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.text.StringUtils

// calls the endpoint with the index and caches the mapped list under cacheKey
class IndexedUploadCall(
    private val owner: TicketRepository,
    private val attachmentFormData: String?,
    private val historicalIndex: Int,
    private val cacheKey: String): suspend () -> Result2 {

    override suspend fun invoke(): Result2 {
        // An empty or missing stored value builds the headers with null instead of an
        // authorization value.
        val token: String? = PrefsUtil.getPreference("5v4629NQhg")
        // The request and the !! on attachmentFormData run before the try, so an exception thrown
        // here reaches the caller instead of becoming a Failure.
        val response = owner.preferences.getTicketHistory(
            attachmentFormData!!, HeaderFactory.build(if (TextUtils.isEmpty(token)) null else StringUtils.toHeaderValue(token!!, false)),
            historicalIndex)
        try {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // A body that does not implement DomainMappable throws here, outside the inner
                    // try; the outer catch turns that into a Failure.
                    val mappable = body as DomainMappable
                    try {
                        val json = ValdevelApp.gson.toJson(mappable)
                        // Serialising and re-parsing as BaseApiDao reads the envelope fields in
                        // the same way for any concrete body type.
                        val baseApiModel = ValdevelApp.gson.fromJson(json, BaseApiDao::class.java) as BaseApiDao<*>?
                        if (baseApiModel != null) {
                            if (baseApiModel.data != null) {
                                val msg = baseApiModel.message
                                // Even when data is present, a message that contains ".exception"
                                // or ".java" makes the result a Failure.
                                if ((!TextUtils.isEmpty(msg) && ("" + msg).contains(".exception", true)) || ("" + msg).contains(".java", true)) {
                                    val errorMessage = ErrorMessages.defaultError()
                                    return Failure(HttpError(Throwable(errorMessage)))
                                }
                                val listMapped: List<*> = mappable.mapToDomainModel() as List<*>
                                // The list is cached as JSON under cacheKey before Success is
                                // returned, and mapToDomainModel runs twice: once for the cache
                                // and once for the result. A result that is not a List throws at
                                // the cast and ends as the default error.
                                CacheHelper.saveWithExpiry(12, 10, cacheKey, ValdevelApp.gson.toJson(listMapped))
                                return Success(mappable.mapToDomainModel())
                            }
                            // With no data, a non-empty message becomes the failure text. Messages
                            // containing the service name map to one of two string resources,
                            // depending on whether "number not valid" also appears.
                            if (!TextUtils.isEmpty(baseApiModel.message)) {
                                var errorMessage: String = "" + baseApiModel.message
                                if (errorMessage.contains(".exception", true) || errorMessage.contains(".java", true)) errorMessage = ErrorMessages.defaultError()
                                if (errorMessage.contains("Super WhatsApp", false)) errorMessage =
                                    if (errorMessage.contains("number not valid", false)) ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found) else ValdevelApp.application.getString(
                                        StringIds.error_message_superwa_failed)
                                return Failure(HttpError(Throwable(errorMessage)))
                            }
                            // This branch is reached only when there is no message. Non-null error
                            // messages are joined, so ["a", "b"] gives "a, b", and an empty list
                            // gives an empty failure text.
                            if (baseApiModel.errors != null) {
                                val errorMessages = arrayListOf<String>()
                                baseApiModel.errors?.forEach { error: BaseErrorDao ->
                                    error.message?.let { msg: String ->
                                        errorMessages.add(msg)
                                    }
                                }
                                val errorText: String = errorMessages.joinToString(", ")
                                return Failure(HttpError(Throwable(errorText)))
                            }
                            val errorMessage = ErrorMessages.defaultError()
                            return Failure(HttpError(Throwable(errorMessage)))
                        }
                        val errorMessage = ErrorMessages.defaultError()
                        return Failure(HttpError(Throwable(errorMessage)))
                    } catch (e: Exception) {
                        val errorMessage = ErrorMessages.defaultError()
                        return Failure(HttpError(Throwable(errorMessage)))
                    }
                }
            }
            if (!response.isSuccessful && response.errorBody() != null) {
                val httpError = HttpError(Throwable(response.message()), response.code())
                // A 401 migrates the legacy keys and then clears the default preferences, which
                // ends the stored session. It returns the unauthorised text without reading the
                // error body.
                if (httpError.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    val errorMessage = ErrorMessages.unauthorizedError()
                    return Failure(HttpError(Throwable(errorMessage)))
                }
                var errorMessage: String? = ErrorMessages.defaultError()
                try {
                    // The HttpError is re-read as BaseErrorResponseDao so the detail message of
                    // its wrapped Throwable, built from response.message(), can become the failure
                    // text. Parsing errors are ignored and the default text stays.
                    val baseErrorResp = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(httpError), BaseErrorResponseDao::class.java) as BaseErrorResponseDao?
                    if (baseErrorResp != null && baseErrorResp.throwable != null && !TextUtils.isEmpty(baseErrorResp.throwable?.detailMessage)) {
                        errorMessage = baseErrorResp.throwable?.detailMessage
                        val detail = "" + errorMessage
                        if (TextUtils.isEmpty(errorMessage) || detail.contains(".exception", true) || detail.contains(".java", true)) errorMessage = ErrorMessages.defaultError()
                    }
                } catch (e: Exception) {
                }
                return Failure(HttpError(Throwable(errorMessage)))
            }
        } catch (e: Exception) {
            var errorMessage: String? = e.message
            // The exception's own message is kept unless it contains ".exception" or ".java"; a
            // null message stays null.
            if (StringUtils.contains(errorMessage, ".exception", true) || StringUtils.contains(errorMessage, ".java", true)) errorMessage = ErrorMessages.defaultError()
            return Failure(HttpError(Throwable(errorMessage)))
        }
        // This is reached when a successful response has a null body, or when a failed response
        // has no error body.
        val errorMessage = ErrorMessages.defaultError()
        return Failure(HttpError(Throwable(errorMessage)))
    }
}
