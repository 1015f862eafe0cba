/*
 * Runs one prices request and turns every outcome into a Result2, either a Success with the mapped
 * commodity list or a Failure wrapping an HttpError. It reads the response body through Gson as
 * BaseApiDao so it can inspect the shared data, message and errors fields whatever the body's
 * concrete class is. A non-empty list is saved to CacheHelper under the request URL, which
 * TodayPricesLoader also passes to fetchWithCache as the cache key. An unsuccessful response is
 * checked for 401 first, and any message mentioning ".exception" or ".java" is hidden behind the
 * generic unknown error.
 */
package app.miterio.remote

import android.text.TextUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_miterio.data.MiteRioCommodityItemDomainDao
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.cache.CachedRepository
import app.cache.CacheHelper
import app.cache.DomainMappable
import app.cache.StringIds
import app.errors.ErrorMessages
import app.config2.PrefsUtil
import app.text.StringUtils

/**
 * Runs the request for [url], maps the response to a domain result and caches non-empty lists.
 * API error messages that look like stack traces are replaced with a generic error message.
 */
internal class PriceResponseHandler(
    private val repository: NewsRepository,
    private val url: String
) {

    /**
     * The request runs inside the try block, so an exception thrown by getPrices is turned into a
     * Failure here.
     */
    suspend fun handle(): Result2 {
        // The inner try handles its own parsing failures first, so only exceptions outside it
        // reach the outer catch.
        try {
            val result = repository.api.getPrices(url)
            if (result.isSuccessful && result.body() != null) {
                // This cast sits outside the inner try, so a body that is not DomainMappable ends
                // in the outer catch.
                val mappable = result.body() as DomainMappable
                try {
                    // Writing the body to JSON and reading it back as BaseApiDao exposes the
                    // common envelope fields without knowing the body's concrete type.
                    val baseApiDao = ValdevelApp.gson.fromJson(
                        ValdevelApp.gson.toJson(mappable),
                        BaseApiDao::class.java
                    )

                    // Branch order matters: data beats message and message beats errors, so a
                    // response with both data and a normal message still takes the success path.
                    if (baseApiDao != null) {
                        if (baseApiDao.data != null) {
                            val message = baseApiDao.message
                            // The check ignores case, so a response that carries data but whose
                            // message contains ".java" or ".exception", such as a class name from
                            // a server trace, becomes a generic failure.
                            if (!TextUtils.isEmpty(message) && ("" + message).contains(
                                    ".exception",
                                    true
                                ) || ("" + message).contains(".java", true)
                            ) {
                                return Failure(
                                    HttpError(
                                        Throwable(
                                            ErrorMessages.unknownError()
                                        )
                                    )
                                )
                            } else {
                                // If the mapped value is not a List, the ClassCastException is
                                // caught by the inner catch and reported as the unknown error.
                                val results =
                                    mappable.mapToDomainModel() as List<MiteRioCommodityItemDomainDao>
                                // An empty list is still returned as Success but is never written
                                // to the cache here.
                                if (results.isNotEmpty()) {
                                    CacheHelper.saveCache(CacheHelper, 
                                        url,
                                        ValdevelApp.gson.toJson(
                                            results
                                        )
                                    )
                                }

                                // The returned data comes from a fresh mapToDomainModel call, not
                                // from results.
                                return Success(mappable.mapToDomainModel())
                            }
                        } else if (!TextUtils.isEmpty(baseApiDao.message)) {
                            var messageError = "" + baseApiDao.message
                            if (messageError.contains(".exception", true) || messageError.contains(
                                    ".java",
                                    true
                                )
                            ) {
                                messageError = ErrorMessages.unknownError()
                            }
                            // This check is case-sensitive and runs after the stack-trace
                            // replacement, so it only sees messages that passed that filter.
                            if (messageError.contains("Super WhatsApp", false)) {
                                if (messageError.contains("number not valid", false)) {
                                    messageError =
                                        ValdevelApp.application
                                            .getString(StringIds.error_message_superwa_number_not_found)
                                } else {
                                    messageError =
                                        ValdevelApp.application
                                            .getString(StringIds.error_message_superwa_failed)
                                }
                            }
                            return Failure(HttpError(Throwable(messageError)))
                        } else if (baseApiDao.errors != null) {
                            // Only non-null messages are kept and joined with ", "; messages "A"
                            // and "B" give "A, B", and errors without any message give an empty
                            // text.
                            val errors = ArrayList<String>()
                            for (errorDao in baseApiDao.errors) {
                                if (errorDao.message != null) {
                                    errors.add(errorDao.message!!)
                                }
                            }
                            return Failure(HttpError(Throwable(errors.joinToString(", "))))
                        } else {
                            return Failure(HttpError(Throwable(ErrorMessages.unknownError())))
                        }
                    } else {
                        return Failure(HttpError(Throwable(ErrorMessages.unknownError())))
                    }
                } catch (cce: Exception) {
                    // Any failure while parsing or mapping, including a failed list cast, becomes
                    // the generic unknown error.
                    return Failure(HttpError(Throwable(ErrorMessages.unknownError())))
                }
            } else if (!result.isSuccessful && result.errorBody() != null) {
                // result.message() is the HTTP status text, stored with the status code so the 401
                // check below can read it.
                val error = HttpError(
                    Throwable(
                        result.message()
                    ), result.code()
                )

                // This check comes before any error-body handling, so every 401 maps to the
                // session-expired message whatever its body says.
                if (error.errorCode == 401) {
                    // Unauthorized: reset the stored session before reporting it
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
                }

                var errorMessage = ErrorMessages.unknownError()
                try {
                    // The HttpError is written to JSON and read back as BaseErrorResponseDao so
                    // its throwable's detailMessage can be read; the empty catch keeps
                    // unknownError if this fails.
                    val errorResponse = ValdevelApp.gson.fromJson(
                        ValdevelApp.gson.toJson(error),
                        BaseErrorResponseDao::class.java
                    )

                    if (errorResponse.throwable != null) {
                        if (!TextUtils.isEmpty(errorResponse.throwable!!.detailMessage)) {
                            errorMessage = errorResponse.throwable!!.detailMessage!!
                            if (TextUtils.isEmpty(errorMessage) || ("" + errorMessage).contains(
                                    ".exception",
                                    true
                                ) || ("" + errorMessage).contains(
                                    ".java",
                                    true
                                )
                            ) {
                                errorMessage = ErrorMessages.unknownError()
                            }
                        }
                    }
                } catch (cce: Exception) {
                }
                return Failure(HttpError(Throwable(errorMessage)))
            }
        } catch (e: Exception) {
            // Exceptions from getPrices, the body cast or the 401 preference calls land here, and
            // their message is passed on unless it looks like a stack trace.
            var messageError = e.message
            if (StringUtils.contains(messageError, ".exception", true) || StringUtils.contains(
                    messageError,
                    ".java",
                    true
                )
            ) {
                messageError = ErrorMessages.unknownError()
            }
            return Failure(HttpError(Throwable(messageError)))
        }

        // Reached only for a successful response with a null body or an unsuccessful one with a
        // null error body.
        return Failure(HttpError(Throwable(ErrorMessages.unknownError())))
    }
}
