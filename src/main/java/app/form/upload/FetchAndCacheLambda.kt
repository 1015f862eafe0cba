/*
 * Requests one page of entries for date and returns a Result2, caching the mapped list as JSON
 * under cacheKey when it has items. A data-less response whose message contains "Success" is
 * treated as a success. Other messages are passed through unchanged, and no errors list is read. A
 * successful response with neither data nor message falls through to the default failure.
 */
package app.form.upload

import ticket.TicketRepository
import android.text.TextUtils
import app.cache.CacheHelper
import app.cache.CachedRepository
import app.config2.PrefsUtil
import app.text.StringUtils
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Result2
import common.result.Success

// Loads one page of data and caches the mapped list under cacheKey when it is not empty
internal class FetchAndCacheLambda(
    private val repository: TicketRepository,
    private val date: String,
    private val page: Int,
    private val pageSize: Int,
    private val cacheKey: String
) : suspend () -> Result2 {
    override suspend fun invoke(): Result2 {
        val token = PrefsUtil.getPreference("5v4629NQhg")
        val header = HeaderFactory.buildTokenHeaders(
            if (TextUtils.isEmpty(token)) null
            else StringUtils.decode(token, false)
        )
        // Outside the try, so an exception from the request propagates to the caller.
        val pairResult = repository.preferences.getNotifications(date, header, page, pageSize)
        val cacheKeyString = cacheKey
        try {
            val httpResponse = pairResult.raw()
            val responseDao = pairResult.body()
            if (httpResponse.isSuccessful && responseDao != null) {
                var message = ""
                try {
                    val baseResponse = ValdevelApp.gson.fromJson<BaseApiDao<*>>(
                        ValdevelApp.gson.toJson(responseDao), BaseApiDao::class.java
                    )
                    if (baseResponse == null) return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                    if (baseResponse.data != null) {
                        // A body that does not map to a List throws here; the catch returns the
                        // default message, so nothing is cached.
                        val domainModel = responseDao.mapToDomainModel() as List<Any?>
                        // An empty page leaves whatever is already cached under this key in place.
                        if (domainModel.size > 0) {
                            CacheHelper.saveCache(CacheHelper, cacheKeyString, ValdevelApp.gson.toJson(domainModel))
                        }
                        return Success(responseDao.mapToDomainModel())
                    } else if (!TextUtils.isEmpty(baseResponse.message)) {
                        message = "" + baseResponse.message
                        // Matching ignores case, so a message such as "success" returns Success
                        // with the mapped model even though data was null. Any other message is
                        // returned as is, with no .exception/.java substitution.
                        return if (message.contains("Success", true))
                            Success(responseDao.mapToDomainModel())
                        else
                            Failure(HttpError(Throwable(message)))
                    }
                } catch (error: Exception) {
                    return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                }
            }
            // Reached after a successful response with a null body, or with a body that has
            // neither data nor message; both give the default failure. An unsuccessful response
            // without an error body gives it too.
            if (httpResponse.isSuccessful || pairResult.errorBody() == null) {
                return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
            } else {
                val errorDao = HttpError(Throwable(httpResponse.message), httpResponse.code)
                // Legacy keys are migrated, default preferences cleared, and the session-expired
                // message returned.
                if (errorDao.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.sessionExpiredMessage())))
                } else {
                    var messageError = ErrorMessages.defaultMessage()
                    try {
                        // The error body is not parsed: the text is the HTTP status message held
                        // in errorDao, read back through Gson, and the default is kept on any
                        // parse failure.
                        val baseError = ValdevelApp.gson.fromJson(
                            ValdevelApp.gson.toJson(errorDao),
                            BaseErrorResponseDao::class.java
                        )
                        if (baseError.throwable != null && !TextUtils.isEmpty(baseError.throwable!!.detailMessage)) {
                            messageError = "" + baseError.throwable!!.detailMessage
                            if (TextUtils.isEmpty(messageError) || ("" + messageError).contains(
                                    ".exception",
                                    true
                                ) || ("" + messageError).contains(".java", true)
                            ) {
                                messageError = ErrorMessages.defaultMessage()
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                    return Failure(HttpError(Throwable(messageError)))
                }
            }
        } catch (error: Exception) {
            // The exception's own message is used unless it mentions .exception or .java.
            val fallbackMessage = if (!StringUtils.containsText(error.message, ".exception", true) && !StringUtils.containsText(
                    error.message,
                    ".java",
                    true
                )
            ) error.message else ErrorMessages.defaultMessage()
            return Failure(HttpError(Throwable(fallbackMessage)))
        }
    }
}
