/*
 * Fetches tickets from a named endpoint, with headers built from a stored key, and turns the HTTP
 * outcome into a Success or a Failure. A successful body is round-tripped through Gson into
 * BaseApiDao so its data and message fields can be checked before mapping. A non-empty mapped list
 * is written to CacheHelper under the caller's field. A 401 error clears stored preferences. Other
 * errors try to extract a detail message, replacing anything that looks like Java exception text
 * with the default error.
 */
package app.form.upload

import app.cache.CacheHelper
import ticket.TicketRepository
import android.text.TextUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import app.cache.CachedRepository
import app.config2.PrefsUtil
import app.text.StringUtils
import app.firestore.HeaderFactory
import common.result.Failure
import common.result.Success
import app.errors.ErrorMessages

/**
 * Calls [apiName] through getTickets and maps the response into a [Success]
 * or a [Failure], caching a non-empty mapped list under [cacheField].
 */
internal suspend fun TicketRepository.apiCallRequest(
    apiName: String,
    params: HashMap<String, String>,
    cacheField: String
): Any {
    // When the stored preference is empty, null is passed to the header builder instead of a
    // decoded value.
    val apiKey = PrefsUtil.getPreference("5v4629NQhg")
    val headers = HeaderFactory.buildRequestHeaders(
        if (TextUtils.isEmpty(apiKey)) null else StringUtils.decode(apiKey, false)
    )
    // The request runs before the try block, so an exception thrown by getTickets itself reaches
    // the caller instead of becoming a Failure.
    val response = preferences.getTickets(apiName, headers, params)

    try {
        when {
            response.isSuccessful && response.body() != null -> {
                val domainResponse = response.body()!!
                try {
                    // Serializing the body and parsing it as BaseApiDao lets the generic envelope
                    // fields be read whatever concrete type the body has. A parse error falls to
                    // the inner catch and yields the default error.
                    val baseApiDao = ValdevelApp.gson.fromJson(
                        ValdevelApp.gson.toJson(domainResponse),
                        BaseApiDao::class.java
                    )

                    return if (baseApiDao?.data != null) {
                        // The cast requires the mapped result to be a List; any other type throws
                        // and ends in the inner catch. On this path the body is mapped twice, once
                        // for caching and once for the returned Success.
                        val data = domainResponse.mapToDomainModel() as List<*>
                        if (data.isNotEmpty()) {
                            // An empty list skips the cache write entirely.
                            CacheHelper.saveCache(CacheHelper, cacheField, ValdevelApp.gson.toJson(data))
                        }
                        Success(domainResponse.mapToDomainModel())
                    } else if (!baseApiDao?.message.isNullOrEmpty()) {
                        val message = "${baseApiDao?.message}"
                        // Without data, a message still counts as success when it contains
                        // "Success" in any letter case, e.g. "success" or "SUCCESS".
                        if (message.contains("Success", ignoreCase = true)) {
                            Success(domainResponse.mapToDomainModel())
                        } else {
                            Failure(HttpError(Throwable(message)))
                        }
                    } else {
                        Failure(HttpError(Throwable(ErrorMessages.defaultError())))
                    }
                } catch (e: Exception) {
                    return Failure(HttpError(Throwable(ErrorMessages.defaultError())))
                }
            }

            !response.isSuccessful && response.errorBody() != null -> {
                // The HTTP status is kept on the HttpError so the 401 check can read errorCode.
                val throwable = HttpError(Throwable(response.message()), response.code())
                if (throwable.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.unauthorizedError())))
                } else {
                    var errMsg: String? = ErrorMessages.defaultError()
                    try {
                        // The HttpError built above is serialized and re-parsed, not errorBody, so
                        // any detail message here derives from response.message().
                        val apiErrorWithCodeResponse = ValdevelApp.gson.fromJson(
                            ValdevelApp.gson.toJson(throwable),
                            BaseErrorResponseDao::class.java
                        )
                        if (apiErrorWithCodeResponse.throwable != null &&
                            !apiErrorWithCodeResponse.throwable?.detailMessage.isNullOrEmpty()
                        ) {
                            // A detail message containing ".exception" or ".java", such as
                            // "Foo.java:12", is swapped for the default error. Other text passes
                            // through unchanged.
                            errMsg = apiErrorWithCodeResponse.throwable?.detailMessage
                                ?.ifEmpty { ErrorMessages.defaultError() }
                                ?.let { msg ->
                                    if (msg.contains(".exception", ignoreCase = true) ||
                                        msg.contains(".java", ignoreCase = true)
                                    ) {
                                        ErrorMessages.defaultError()
                                    } else {
                                        msg
                                    }
                                }
                        }
                    } catch (e: Exception) {
                        // ignore
                    }
                    // If parsing failed or no detail message was found, errMsg still holds the
                    // default error.
                    return Failure(HttpError(Throwable(errMsg)))
                }
            }

            else -> {
                return Failure(HttpError(Throwable(ErrorMessages.defaultError())))
            }
        }
    } catch (e: Exception) {
        // Exceptions raised while classifying the response end up here. Their own message is
        // reported unless it looks like Java exception text, and a null message stays null.
        var errorMessage = e.message
        if (StringUtils.containsText(errorMessage, ".exception", true) ||
            StringUtils.containsText(errorMessage, ".java", true)
        ) {
            errorMessage = ErrorMessages.defaultError()
        }
        return Failure(HttpError(Throwable(errorMessage)))
    }
}
