/*
 * Parses a feed response into a Result2 the same way CachingResponseParserLambda does. It differs
 * only in fetching through api.fetchByUrl and in storing a usable list with
 * CacheHelper.saveWithExpiry instead of saveCache. A successful body is re-read as the BaseApiDao
 * envelope, and its data, message or errors decide Success or Failure. Non-success responses, a
 * 401 and thrown exceptions each produce a Failure with HttpError. Messages containing
 * ".exception" or ".java" are replaced by the default message.
 */
package app.miterio.remote

import android.text.TextUtils
import app.cache.CachedRepository
import app.cache.CacheHelper
import app.cache.DomainMappable
import app.cache.StringIds
import app.config2.PrefsUtil
import app.text.StringUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.text.StringUtils2
import app.errors.ErrorMessages
import collections.ListUtils

/**
 * Like the caching parser, the object is itself the suspend loader handed to fetchWithCache, and
 * url is both the request address and the cache key.
 */
class ExpiringResponseParserLambda(private val repository: NewsRepository, private val url: String) :
    suspend () -> Result2 {

    override suspend fun invoke(): Result2 {
        try {
            // Errors thrown by fetchByUrl reach the outer catch at the bottom of invoke.
            val apiResponse = repository.api.fetchByUrl(url)
            val response: okhttp3.Response = apiResponse.response
            // When the status is successful but the body is null, control passes over both checks
            // and returns the default-message failure.
            if (response.isSuccessful && apiResponse.body != null) {
                val body: DomainMappable = apiResponse.body as DomainMappable

                return try {
                    val gson = ValdevelApp.gson
                    // The Gson round trip exposes only the shared envelope fields of whatever body
                    // type came back.
                    val responseResult: BaseApiDao<*>? = gson.fromJson(gson.toJson(body), BaseApiDao::class.java)
                    if (responseResult != null) {
                        // With data present, the message and errors are not consulted, except to
                        // reject technical text.
                        if (responseResult.data != null) {
                            var exception = ""
                            if (!TextUtils.isEmpty(responseResult.message)) {
                                exception = responseResult.message!!
                            }
                            // An empty message contains neither marker, so the mapped model is
                            // returned; a message like "Foo.java" forces the default-message
                            // failure despite the data.
                            if (StringUtils2.contains(exception, ".exception", true) || StringUtils2.contains(
                                    exception,
                                    ".java",
                                    true
                                )
                            ) {
                                exception = ErrorMessages.defaultMessage()
                                Failure(HttpError(Throwable(exception)))
                            } else {
                                // A mapped model that is not a List makes this cast throw, which
                                // the inner catch reports with the default message.
                                val listDomain = body.mapToDomainModel() as List<*>
                                if (listDomain.isNotEmpty()) {
                                    // The two fixed numbers passed here are forwarded to
                                    // saveWithExpiry along with the URL key and the JSON of the
                                    // mapped list; only a non-empty list is saved.
                                    CacheHelper.saveWithExpiry(11, 1, url, gson.toJson(listDomain))
                                }
                                Success(body.mapToDomainModel())
                            }
                        } else if (!TextUtils.isEmpty(responseResult.message)) {
                            // Concatenating with "" gives a non-null String from the nullable
                            // message.
                            var message: String = "" + responseResult.message
                            if (StringUtils2.contains(message, ".exception", true) || StringUtils2.contains(message, ".java", true)) {
                                message = ErrorMessages.defaultMessage()
                            }

                            //special handle for superwa
                            if (StringUtils2.contains(message, "Super WhatsApp", false)) {
                                if (StringUtils2.contains(message, "number not valid", false)) {
                                    message =
                                        ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found)
                                } else {
                                    message =
                                        ValdevelApp.application.getString(StringIds.error_message_superwa_failed)
                                }
                            }
                            Failure(HttpError(Throwable(message)))
                        } else if (responseResult.errors != null) {
                            val errors = ArrayList<String>()
                            // Only non-null error messages are kept, joined with ", ", so "x" and
                            // "y" become "x, y".
                            for (error in responseResult.errors) {
                                if (error.message != null) {
                                    errors.add(error.message!!)
                                }
                            }
                            val message = ListUtils.join(errors, ", ")
                            Failure(HttpError(Throwable(message)))
                        } else {
                            // No data, message or errors in the envelope leaves only the default
                            // message.
                            val message = ErrorMessages.defaultMessage()
                            Failure(HttpError(Throwable(message)))
                        }
                    } else {
                        val message = ErrorMessages.defaultMessage()
                        Failure(HttpError(Throwable(message)))
                    }
                } catch (exception: Exception) {
                    val message = ErrorMessages.defaultMessage()
                    Failure(HttpError(Throwable(message)))
                }
            }
            // An unsuccessful status without an error body skips this block and gets the default
            // failure below.
            if (!response.isSuccessful && apiResponse.errorBody != null) {
                val httpError = HttpError(Throwable(response.message), response.code)
                // A 401 runs the two PrefsUtil calls in this order and returns the unauthorized
                // message without reading the error body.
                if (httpError.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.unauthorizedMessage())))
                }
                var message = ErrorMessages.defaultMessage()
                try {
                    val gson = ValdevelApp.gson
                    // The detailMessage of httpError's throwable is read back through
                    // BaseErrorResponseDao. A null at any !! throws into the empty catch, which
                    // leaves the default message in place.
                    val baseErrorResponseDao: BaseErrorResponseDao? = gson.fromJson(gson.toJson(httpError), BaseErrorResponseDao::class.java)
                    if (baseErrorResponseDao!!.throwable != null && !TextUtils.isEmpty(
                            baseErrorResponseDao.throwable!!.detailMessage!!
                        )
                    ) {
                        message = baseErrorResponseDao.throwable!!.detailMessage!!
                        if (TextUtils.isEmpty(message) || StringUtils2.contains("" + message, ".exception", true) || StringUtils2.contains(
                                "" + message,
                                ".java",
                                true
                            )
                        ) {
                            message = ErrorMessages.defaultMessage()
                        }
                    }
                } catch (exception: Exception) {
                }
                return Failure(HttpError(Throwable(message)))
            }
            return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
        } catch (exception: Exception) {
            // A null exception message is kept as null, since neither check replaces it.
            var message: String? = exception.message
            if (StringUtils.contains(message, ".exception", true) || StringUtils.contains(message, ".java", true)
            ) {
                message = ErrorMessages.defaultMessage()
            }
            return Failure(HttpError(Throwable(message)))
        }
    }
}
