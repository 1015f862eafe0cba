/*
 * Fetches the news list for one key through the repository's API, turns the outcome into a Success
 * or a Failure, and caches a non-empty mapped list. A successful response with a body is re-read
 * as the generic BaseApiDao envelope and sorted by which of data, message or errors is set. A
 * failed response with an error body becomes a failure, and a 401 also clears preferences. Any
 * other outcome, including a thrown exception, ends as a failure. Messages that look like Java
 * exception text are replaced by the default error before they reach the caller.
 */
package app.miterio.remote

import android.text.TextUtils
import app.cache.CachedRepository
import app.cache.CacheHelper
import app.cache.DomainMappable
import app.cache.StringIds
import app.config2.PrefsUtil
import app.errors.ErrorMessages
import app.text.StringUtils2
import app.text.StringUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Result2
import common.result.Success

/**
 * The same key is passed to fetchNewsList and used as the cache entry name, so one instance serves
 * one list.
 */
class NewsListLambda(
    private val repository: NewsRepository,
    private val cacheKey: String
) {
    suspend operator fun invoke(): Result2 {
        try {
            val call = repository.api.fetchNewsList(cacheKey)
            // The call result is destructured into the HTTP response, the parsed body and the
            // error body, in that order.
            val (response, body, errorResponse) = call
            if (response.isSuccessful && body != null) {
                val domain: DomainMappable = body

                try {
                    val gson = ValdevelApp.gson
                    val json = gson.toJson(domain)
                    // The body is written to JSON and read back as a raw BaseApiDao, so data,
                    // message and errors can be checked whatever the concrete body type is. Any
                    // Gson failure here falls into the catch below and yields the default error.
                    val apiDao = gson.fromJson<BaseApiDao<*>>(json, BaseApiDao::class.java)

                    if (apiDao != null) {
                        if (apiDao.data != null) {
                            val errors = apiDao.message
                            // Because && binds before ||, the flag is set when a non-empty message
                            // contains .exception, or when the message contains .java at all. For
                            // example, a message of Foo.java:12 fails the call even though data is
                            // present.
                            val isErrorException = !TextUtils.isEmpty(errors) && StringUtils2.contains("" + errors, ".exception", true)
                                    || StringUtils2.contains("" + errors, ".java", true)

                            if (isErrorException) {
                                val exception = Throwable(ErrorMessages.defaultError())
                                return Failure(HttpError(exception))
                            } else {
                                val list = domain.mapToDomainModel() as List<*>
                                // Cache the mapped list under this key
                                if (list.size > 0) {
                                    val jsonStr = ValdevelApp.gson.toJson(list)
                                    CacheHelper.saveWithExpiry(
                                        11,
                                        1,
                                        cacheKey,
                                        jsonStr
                                    )
                                }
                                return Success(domain.mapToDomainModel())
                            }
                        } else if (!TextUtils.isEmpty(apiDao.message)) {
                            var errorMessage = "" + apiDao.message

                            if (StringUtils2.contains(errorMessage, ".exception", true) || StringUtils2.contains(errorMessage, ".java", true))
                                errorMessage = ErrorMessages.defaultError()

                            // A message with this marker text is swapped for a localized string:
                            // the not-found variant when it also contains number not valid,
                            // otherwise the generic failure variant.
                            if (StringUtils2.contains(errorMessage, "Super WhatsApp")) {
                                errorMessage = if (StringUtils2.contains(errorMessage, "number not valid"))
                                    ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found)
                                else
                                    ValdevelApp.application.getString(StringIds.error_message_superwa_failed)
                            }

                            return Failure(HttpError(Throwable(errorMessage)))
                        } else if (apiDao.errors != null) {
                            val errorDaoList = apiDao.errors as List<BaseErrorDao>
                            // Null messages are dropped before joining, so errors with messages a,
                            // null and b give a, b. An empty errors list gives an empty message.
                            val messages = errorDaoList.mapNotNull { it.message }
                            val chainedErrorMessages = messages.joinToString(", ")
                            return Failure(HttpError(Throwable(chainedErrorMessages)))
                        } else {
                            return Failure(HttpError(Throwable(ErrorMessages.defaultError())))
                        }
                    } else {
                        return Failure(HttpError(Throwable(ErrorMessages.defaultError())))
                    }
                } catch (e: Exception) {
                    return Failure(HttpError(Throwable(ErrorMessages.defaultError())))
                }
            }

            if (!response.isSuccessful && errorResponse != null) {
                val error = HttpError(Throwable(response.message), response.code)
                // A 401 runs the two preference calls and returns the session-expired message
                // without reading the error body.
                if (error.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
                }

                var errorMessage = ErrorMessages.defaultError()
                try {
                    val gson = ValdevelApp.gson
                    // The HttpError is round-tripped through Gson into BaseErrorResponseDao to
                    // reach the wrapped Throwable's detailMessage, which here is the HTTP status
                    // message. A status message of Not Found becomes the failure text Not Found,
                    // while exception-like text falls back to the default error.
                    val errorJson = gson.toJson(error)
                    val baseErrorResponseDao = gson.fromJson(errorJson, BaseErrorResponseDao::class.java)
                    if (baseErrorResponseDao.throwable != null && !TextUtils.isEmpty(baseErrorResponseDao.throwable!!.detailMessage)) {
                        errorMessage = baseErrorResponseDao.throwable!!.detailMessage!!
                        val isErrorException = TextUtils.isEmpty(errorMessage) || StringUtils2.contains("" + errorMessage, ".exception", true)
                                || StringUtils2.contains("" + errorMessage, ".java", true)
                        if (isErrorException)
                            errorMessage = ErrorMessages.defaultError()
                    }
                } catch (ex: Exception) { /* ignore */ }

                return Failure(HttpError(Throwable(errorMessage)))
            }
        } catch (e: Exception) {
            // Exceptions from the call, or from code outside the inner try, become a failure that
            // carries their message, filtered for exception-like text.
            var message = e.message
            if (StringUtils.contains(message, ".exception", true) || StringUtils.contains(message, ".java", true))
                message = ErrorMessages.defaultError()

            return Failure(HttpError(Throwable(message)))
        }

        // Reached for a successful response with a null body, or a failed response with no error
        // body.
        return Failure(HttpError(Throwable(ErrorMessages.defaultError())))
    }
}
