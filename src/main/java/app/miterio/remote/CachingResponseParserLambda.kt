/*
 * Turns one raw feed response into a Result2 and, when a usable list arrives, writes it to the
 * cache under the request URL. An instance is a suspend function value. Calling it fetches through
 * repository.api, re-reads a successful body through Gson as the generic BaseApiDao envelope, and
 * then picks Success or Failure from the envelope's data, message and errors. Error responses, a
 * 401 and any thrown exception each end in a Failure wrapping HttpError. Any message containing
 * ".exception" or ".java" is swapped for the default message. NewsRepository passes an instance
 * straight to fetchWithCache as its loader.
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
 * Because the class implements the suspend function type, the object itself can be passed where a
 * loader lambda is expected; url serves both as the request address and as the cache key.
 */
class CachingResponseParserLambda(private val repository: NewsRepository, private val url: String) :
    suspend () -> Result2 {

    override suspend fun invoke(): Result2 {
        try {
            // fetchRaw may throw, and the outer catch turns that into a Failure built from the
            // exception message.
            val apiResponse = repository.api.fetchRaw(url)
            val response: okhttp3.Response = apiResponse.response
            // A successful status with a null body skips this block; the next check needs an
            // unsuccessful status, so that case ends in the default-message failure at the end.
            if (response.isSuccessful && apiResponse.body != null) {
                val body: DomainMappable = apiResponse.body as DomainMappable

                return try {
                    val gson = ValdevelApp.gson
                    // Serializing the body and parsing it back as BaseApiDao reads only the
                    // envelope fields (data, message, errors), whatever the concrete body type is.
                    val responseResult: BaseApiDao<*>? = gson.fromJson(gson.toJson(body), BaseApiDao::class.java)
                    if (responseResult != null) {
                        // Data takes priority over message and errors: once data is present, only
                        // a technical-looking message can still turn the result into a failure.
                        if (responseResult.data != null) {
                            var exception = ""
                            if (!TextUtils.isEmpty(responseResult.message)) {
                                exception = responseResult.message!!
                            }
                            // A message such as "at Foo.java:12" contains ".java", so the result
                            // becomes the default-message failure even though data arrived; an
                            // empty message matches neither check and goes on to success.
                            if (StringUtils2.contains(exception, ".exception", true) || StringUtils2.contains(
                                    exception,
                                    ".java",
                                    true
                                )
                            ) {
                                exception = ErrorMessages.defaultMessage()
                                Failure(HttpError(Throwable(exception)))
                            } else {
                                // The cast throws if the mapped model is not a List, and the inner
                                // catch then yields the default-message failure; mapToDomainModel
                                // is called again below for the returned value.
                                val listDomain = body.mapToDomainModel() as List<*>
                                if (listDomain.isNotEmpty()) {
                                    // An empty list is not written, which leaves whatever is
                                    // already cached for this URL in place.
                                    CacheHelper.saveCache(CacheHelper, url, gson.toJson(listDomain))
                                }
                                Success(body.mapToDomainModel())
                            }
                        } else if (!TextUtils.isEmpty(responseResult.message)) {
                            // Prefixing "" turns the nullable message into a non-null String.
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
                            // Null messages are dropped and the rest are joined with ", ", so
                            // errors "a" and "b" give "a, b".
                            for (error in responseResult.errors) {
                                if (error.message != null) {
                                    errors.add(error.message!!)
                                }
                            }
                            val message = ListUtils.join(errors, ", ")
                            Failure(HttpError(Throwable(message)))
                        } else {
                            // This envelope has no data, message or errors, so there is nothing
                            // specific to report and the default message is used.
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
            // Only an unsuccessful status with an error body gets a specific message; every other
            // case falls through to the default failure after this block.
            if (!response.isSuccessful && apiResponse.errorBody != null) {
                val httpError = HttpError(Throwable(response.message), response.code)
                // On a 401 these two PrefsUtil calls run, in this order, before the unauthorized
                // message is returned; the error body is not read.
                if (httpError.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.unauthorizedMessage())))
                }
                var message = ErrorMessages.defaultMessage()
                try {
                    val gson = ValdevelApp.gson
                    // Round-tripping httpError through Gson reads back the detailMessage of its
                    // throwable field. Any null along the way throws through the !! operators, and
                    // the empty catch then keeps the default message. For example, if that field
                    // carries the Throwable built from a status message "Not Found", that text
                    // becomes the failure message.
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
            // The exception message may be null; it is used as it stands unless it looks
            // technical.
            var message: String? = exception.message
            if (StringUtils.contains(message, ".exception", true) || StringUtils.contains(message, ".java", true)
            ) {
                message = ErrorMessages.defaultMessage()
            }
            return Failure(HttpError(Throwable(message)))
        }
    }
}
