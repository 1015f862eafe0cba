/*
 * Requests the application module list and turns every kind of reply into a Result2. The header
 * token is read from the shared Ref when invoke runs, not when the object is built. A successful
 * body is reparsed by Gson as BaseApiDao to separate data replies, message replies and error-list
 * replies. A non-empty module list is cached with the request URL. Non-2xx replies, 401 session
 * expiry and thrown exceptions each become a Failure wrapping an HttpError, and any message
 * mentioning ".exception" or ".java" is replaced by the generic unknown-error text.
 */
package app.blog3

import android.text.TextUtils
import app.cache.CacheHelper
import app.cache.CachedRepository
import app.cache.StringIds
import collections.ListUtils
import app.config2.PrefsUtil
import app.text.StringUtils
import app.firestore.HeaderFactory
import app.errors.ErrorMessages
import app.text.StringUtils2
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.data_utils.data.ApplicationModuleDao
import common.result.Failure
import common.result.Result2
import common.result.Success
import kotlin.jvm.internal.Ref

/**
 * Fetches application modules from the API and caches them under the URL
 */
class FetchModulesLambda(
    private val repository: BlogRepository,
    private val url: String,
    private val token: Ref.ObjectRef<String>,
    private val forceRefresh: Boolean
) : suspend () -> Result2 {
    override suspend fun invoke(): Result2 {
        // The two field strings, the numbers 1 and 0, and forceRefresh are passed straight through
        // to fetchApplicationModules. The call sits before the try, so exceptions it throws
        // propagate to the caller.
        val response = repository.blogApi.fetchApplicationModules(
            url,
            HeaderFactory.createHeaders(token.element, true),
            "applicationmodule.code",
            "applicationmodule.kabupatenkota",
            1,
            0,
            forceRefresh
        )

        return try {
            // A 2xx reply with no body fails this test and, being successful, lands in the final
            // generic failure of the else branch.
            if (response.isSuccessful && response.body() != null) {
                try {
                    val baseApiDao = ValdevelApp.gson.fromJson(
                        ValdevelApp.gson.toJson(response.body()),
                        BaseApiDao::class.java
                    )

                    if (baseApiDao != null) {
                        if (baseApiDao.data != null) {
                            // Success case
                            val message = baseApiDao.message
                            // When data is present, a message containing ".exception" or ".java"
                            // still ends the call with the generic unknown-error Failure.
                            if (!TextUtils.isEmpty(message) && StringUtils2.contains(
                                    "" + message,
                                    ".exception",
                                    true
                                )
                                || StringUtils2.contains(
                                    "" + message,
                                    ".java",
                                    true
                                )
                            ) return Failure(HttpError(Throwable(ErrorMessages.unknownError())))

                            // If mapToDomainModel yields null, the !! throws; the inner catch then
                            // turns that into the generic failure.
                            val listResult: List<ApplicationModuleDao> =
                                response.body()!!.mapToDomainModel()!!
                            // Only non-empty lists are cached. They are stored under the same url
                            // that FetchModulesAndCacheLambda passes to fetchWithCache.
                            if (listResult.size > 0)
                                CacheHelper.saveCache(
                                    CacheHelper,
                                    url,
                                    ValdevelApp.gson.toJson(listResult)
                                )

                            Success(response.body()!!.mapToDomainModel()!!)
                        } else if (!TextUtils.isEmpty(baseApiDao.message)) {
                            // Error from message
                            var message = "" + baseApiDao.message
                            if (StringUtils2.contains(
                                    message,
                                    ".exception",
                                    true
                                )
                                || StringUtils2.contains(
                                    message,
                                    ".java",
                                    true
                                )
                            ) message = ErrorMessages.unknownError()

                            // Example: "Super WhatsApp number not valid" becomes the localized
                            // number-not-found string, and any other Super WhatsApp message
                            // becomes the localized Super WhatsApp failure string.
                            if (StringUtils2.contains(
                                    message,
                                    "Super WhatsApp",
                                    false
                                )
                            ) {
                                if (StringUtils2.contains(
                                        message,
                                        "number not valid",
                                        false
                                    )
                                ) {
                                    message =
                                        ValdevelApp.application!!
                                            .getString(StringIds.error_message_superwa_number_not_found)
                                } else {
                                    message =
                                        ValdevelApp.application!!
                                            .getString(StringIds.error_message_superwa_failed)
                                }
                            }

                            Failure(HttpError(Throwable(message)))
                        } else if (baseApiDao.errors != null) {
                            // Errors from API
                            val errors = mutableListOf<String>()
                            // Errors without a message are dropped; the rest are joined with ", "
                            // into a single Failure message.
                            for (baseErrorDao in baseApiDao.errors as List<BaseErrorDao>) {
                                baseErrorDao.message?.let {
                                    errors.add(it)
                                }
                            }

                            Failure(HttpError(Throwable(ListUtils.join(errors, ", ", null, null, null, 62))))
                        } else {
                            // Unknown error
                            Failure(HttpError(Throwable(ErrorMessages.unknownError())))
                        }
                    } else {
                        // Parsing error
                        Failure(HttpError(Throwable(ErrorMessages.unknownError())))
                    }
                } catch (e: Exception) {
                    Failure(HttpError(Throwable(ErrorMessages.unknownError())))
                }
            } else {
                // API error response
                if (!response.isSuccessful && response.errorBody() != null) {
                    // The HTTP status message and code form the HttpError; below, only the code is
                    // checked directly.
                    val httpError =
                        HttpError(Throwable(response.message()), response.code())

                    // A 401 migrates legacy preference keys, then clears the default preferences,
                    // and reports session expiry without parsing the error body.
                    if (httpError.errorCode == 401) {
                        PrefsUtil.migrateLegacyKeys()
                        PrefsUtil.clearDefaultPreferences()

                        Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
                    } else {
                        var message = ErrorMessages.unknownError()
                        try {
                            // The HttpError is serialized and reparsed as BaseErrorResponseDao to
                            // reach its throwable's detail message.
                            val baseErrorResponseDao = ValdevelApp.gson.fromJson(
                                ValdevelApp.gson.toJson(httpError),
                                BaseErrorResponseDao::class.java
                            )

                            // The detail message replaces the generic text only when it is
                            // non-empty. It falls back to unknownError if it mentions ".exception"
                            // or ".java".
                            if (baseErrorResponseDao.throwable != null && !TextUtils.isEmpty(baseErrorResponseDao.throwable!!.detailMessage)) {
                                message = "" + baseErrorResponseDao.throwable!!.detailMessage

                                if (TextUtils.isEmpty(message) || StringUtils2.contains(
                                        "" + message,
                                        ".exception",
                                        true
                                    )
                                    || StringUtils2.contains(
                                        "" + message,
                                        ".java",
                                        true
                                    )
                                )
                                    message = ErrorMessages.unknownError()
                            }

                            Failure(HttpError(Throwable(message)))
                        } catch (e: Exception) {
                            // Any exception during the reparse keeps the generic message.
                            Failure(HttpError(Throwable(message)))
                        }
                    }
                } else {
                    // This is reached for a 2xx reply without a body, or a failed reply without an
                    // error body.
                    Failure(HttpError(Throwable(ErrorMessages.unknownError())))
                }
            }
        } catch (e: Exception) {
            // Exceptions escaping the inner branches land here, and their text is filtered the
            // same way.
            var message = e.message
            if (StringUtils.contains(
                    message,
                    ".exception",
                    true
                ) || StringUtils.contains(message, ".java", true)
            )
                message = ErrorMessages.unknownError()
            Failure(HttpError(Throwable(message)))
        }
    }
}
