/*
 * Fetches one page of a list from the API service, using a bearer token taken from a shared
 * reference. On success it saves the mapped list as JSON under cacheKey before returning it, so
 * the cache is written only when mapping succeeds. Error handling follows the same order as the
 * login request: the body envelope first, then the HTTP error body, then a fallback. Each failure
 * is a Failure(HttpError) whose message is filtered for internal class or exception text. A 401
 * also clears stored preferences.
 */
package app.form.upload

import ticket.TicketRepository
import android.text.TextUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import app.cache.CachedRepository
import app.cache.CacheHelper
import app.cache.StringIds
import app.config2.PrefsUtil
import app.text.StringUtils
import app.firestore.HeaderFactory
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.errors.ErrorMessages
import kotlin.jvm.internal.Ref

internal class CachedListRequestLambda(
    private val repository: TicketRepository,
    private val url: String,
    private val tokenRef: Ref.ObjectRef<*>,
    private val pageNumber: Int,
    private val cacheKey: String
) : suspend () -> Result2 {
    override suspend operator fun invoke(): Result2 {
        // The shared reference's element is cast to String outside the try, so a non-String value
        // throws to the caller.
        val headers = HeaderFactory.buildHeadersWithToken(tokenRef.element as String)
        // pageNumber selects the page; the trailing 1 is passed as given.
        val originalResult = repository.apiService.getOpd(url, headers, pageNumber, 1)
        return try {
            if (originalResult.raw().isSuccessful && originalResult.body() != null) {
                val body = originalResult.body()
                try {
                    // The body is round-tripped through JSON into the BaseApiDao envelope so its
                    // data, message and errors fields can be inspected.
                    val apiData = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(body), BaseApiDao::class.java)
                    if (apiData != null) {
                        if (apiData.data != null) {
                            var message = apiData.message
                            if ((!TextUtils.isEmpty(message) && message.toString().contains(".exception", true)) || message.toString().contains(".java", true)) {
                                message = ErrorMessages.defaultMessage()
                                Failure(HttpError(Throwable(message)))
                            } else {
                                // The mapped body must be a List. A mismatch, or an error while
                                // saving the cache, falls into the inner catch and returns the
                                // default failure instead of the data.
                                val items = body!!.mapToDomainModel() as List<Any>
                                // The list is stored as JSON under cacheKey before the result is
                                // returned.
                                CacheHelper.saveCache(CacheHelper, cacheKey, ValdevelApp.gson.toJson(items))
                                // The Success value comes from mapping the body again rather than
                                // reusing items.
                                Success(body.mapToDomainModel()) as Result2
                            }
                        } else if (!TextUtils.isEmpty(apiData.message)) {
                            var message = apiData.message
                            if (message.toString().contains(".exception", true) || message.toString().contains(".java", true)) message = ErrorMessages.defaultMessage()
                            // A message with this marker becomes a localized string: the not-found
                            // text when it also contains "number not valid", otherwise the generic
                            // failure text.
                            if (message.toString().contains("Super WhatsApp")) {
                                if (message.toString().contains("number not valid")) message = ValdevelApp.application!!.getString(StringIds.error_message_superwa_number_not_found)
                                else message = ValdevelApp.application!!.getString(StringIds.error_message_superwa_failed)
                            }
                            Failure(HttpError(Throwable(message)))
                        } else if (apiData.errors != null) {
                            // Non-null error messages are gathered and joined with ", "; null
                            // entries are skipped.
                            val messages = ArrayList<String>()
                            for (err in apiData.errors!!) {
                                val message = err.message
                                if (message != null) messages.add(message)
                            }
                            Failure(HttpError(Throwable(messages.joinToString(", "))))
                        } else Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                    } else Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                } catch (e: Exception) {
                    Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                }
            } else if (!originalResult.raw().isSuccessful && originalResult.errorBody() != null) {
                val error = HttpError(Throwable(originalResult.raw().message), originalResult.raw().code)
                // A 401 migrates legacy keys, then clears default preferences, and returns the
                // unauthorized message.
                if (error.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    Failure(HttpError(Throwable(ErrorMessages.unauthorizedMessage())))
                } else {
                    var errorMessage: String? = ErrorMessages.defaultMessage()
                    try {
                        // The HttpError is serialized and read back as BaseErrorResponseDao to get
                        // the throwable's detailMessage; a parse failure is ignored and the
                        // default message stays.
                        val apiData = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(error), BaseErrorResponseDao::class.java)
                        if (apiData.throwable != null && !TextUtils.isEmpty(apiData.throwable!!.detailMessage)) {
                            errorMessage = "" + apiData.throwable!!.detailMessage
                            if (TextUtils.isEmpty(errorMessage) || errorMessage.toString().contains(".exception", true) || errorMessage.toString().contains(".java", true)) errorMessage = ErrorMessages.defaultMessage()
                        }
                    } catch(ex: Exception) {
                    }
                    Failure(HttpError(Throwable(errorMessage)))
                }
            } else Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
        } catch (ex: Exception) {
            // The outer catch turns unexpected exceptions into a Failure, replacing
            // internal-looking messages with the default.
            var message = ex.message
            if (StringUtils.contains(message, ".exception", true) || StringUtils.contains(message, ".java", true)) message = ErrorMessages.defaultMessage()
            Failure(HttpError(Throwable(message)))
        }
    }
}
