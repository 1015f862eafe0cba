/*
 * Makes one authenticated list request for blog categories and turns every kind of reply into a
 * Result2. The token comes from a stored preference and is cleaned before HeaderFactory builds the
 * headers. A successful body is round-tripped through Gson into BaseApiDao to tell data replies,
 * message replies and error-list replies apart. Only a non-empty category list is cached under
 * cacheKey. Error bodies, 401 replies and thrown exceptions each become a Failure wrapping an
 * HttpError, and any message containing ".exception" or ".java" is swapped for the generic
 * unknown-error text.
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
import com.valdevel.domain_utils.data.BlogCategoryDomainDao
import common.result.Failure
import common.result.Result2
import common.result.Success

/**
 * Fetches a list from the API and caches it under the given key
 */
class FetchDataLambda(
    private val repository: BlogRepository,
    private val url: String,
    private val cacheKey: String
) : suspend () -> Result2<List<BlogCategoryDomainDao>> {

    override suspend fun invoke(): Result2<List<BlogCategoryDomainDao>> {
        val token = PrefsUtil.getPreference("5v4629NQhg")
        // An empty token sends null to HeaderFactory. The request runs before the try, so an
        // exception thrown by getList itself reaches the caller instead of becoming a Failure.
        val response = repository.blogApi.getList(
            url,
            HeaderFactory.createHeaders(
                if (TextUtils.isEmpty(token)) null
                else StringUtils.clean(token, false),
                true
            )
        )

        return try {
            if (response.raw.isSuccessful() && response.body != null) {
                try {
                    // Serializing the body to JSON and parsing it back as BaseApiDao gives uniform
                    // access to data, message and errors, whatever type the body was declared as.
                    val baseApiDao = ValdevelApp.gson.fromJson(
                        ValdevelApp.gson.toJson(response.body),
                        BaseApiDao::class.java
                    )

                    if (baseApiDao != null) {
                        if (baseApiDao.getData() != null) {
                            // Success case
                            val message = baseApiDao.getMessage()
                            // Even when data is present, a message containing ".exception" or
                            // ".java" turns the whole call into the generic unknown-error Failure.
                            if (!TextUtils.isEmpty(message) && StringUtils2.contains("" + message, ".exception", true)
                                || StringUtils2.contains("" + message, ".java", true)
                            ) return Failure(HttpError(Throwable(ErrorMessages.unknownError())))

                            val listResult: List<BlogCategoryDomainDao> = response.body!!.mapToDomainModel()
                            // An empty list is still returned as Success but is not written, so
                            // whatever was stored earlier under cacheKey stays in place.
                            if (listResult.size > 0)
                                CacheHelper.saveCache(
                                    CachedRepository,
                                    cacheKey,
                                    ValdevelApp.gson.toJson(listResult)
                                )

                            Success(response.body!!.mapToDomainModel())
                        } else if (!TextUtils.isEmpty(baseApiDao.getMessage())) {
                            // Error from message
                            var message = "" + baseApiDao.getMessage()
                            if (StringUtils2.contains(message, ".exception", true)
                                || StringUtils2.contains(message, ".java", true)
                            ) message = ErrorMessages.unknownError()

                            // Messages naming Super WhatsApp are replaced with localized strings.
                            // Example: "Super WhatsApp number not valid" maps to the
                            // number-not-found text, and any other Super WhatsApp message maps to
                            // the generic Super WhatsApp failure text.
                            if (StringUtils2.contains(message, "Super WhatsApp", false)) {
                                if (StringUtils2.contains(message, "number not valid", false)) {
                                    message = ValdevelApp.application!!.getString(StringIds.error_message_superwa_number_not_found)
                                } else {
                                    message = ValdevelApp.application!!.getString(StringIds.error_message_superwa_failed)
                                }
                            }

                            Failure(HttpError(Throwable(message)))
                        } else if (baseApiDao.getErrors() != null) {
                            // Errors from API
                            val errors = mutableListOf<String>()
                            // Error entries whose message is null are skipped; the remaining
                            // messages are joined with ", " into a single Failure message.
                            for (baseErrorDao in baseApiDao.getErrors() as List<BaseErrorDao>) {
                                baseErrorDao.getMessage()?.let {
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
                if (!response.raw.isSuccessful() && response.errorBody != null) {
                    val httpError = HttpError(Throwable(response.raw.errorMessage), response.raw.errorCode)

                    // A 401 clears stored preferences and reports session expiry without reading
                    // the error body.
                    if (httpError.errorCode == 401) {
                        PrefsUtil.migrateLegacyKeys()
                        PrefsUtil.clearDefaultPreferences()

                        Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
                    } else {
                        var message = ErrorMessages.unknownError()
                        try {
                            // The HttpError itself is serialized and reparsed as
                            // BaseErrorResponseDao to reach its throwable's detail message. If
                            // anything in that round trip throws, the generic message set above is
                            // kept.
                            val baseErrorResponseDao = ValdevelApp.gson.fromJson(
                                ValdevelApp.gson.toJson(httpError),
                                BaseErrorResponseDao::class.java
                            )

                            if (baseErrorResponseDao.getThrowable() != null && !TextUtils.isEmpty(baseErrorResponseDao.getThrowable().getDetailMessage())) {
                                message = baseErrorResponseDao.getThrowable().getDetailMessage()

                                if (TextUtils.isEmpty(message) || StringUtils2.contains("" + message, ".exception", true)
                                    || StringUtils2.contains("" + message, ".java", true))
                                    message = ErrorMessages.unknownError()
                            }

                            Failure(HttpError(Throwable(message)))
                        } catch (e: Exception) {
                            Failure(HttpError(Throwable(message)))
                        }
                    }
                } else {
                    Failure(HttpError(Throwable(ErrorMessages.unknownError())))
                }
            }
        } catch (e: Exception) {
            // The text of any exception escaping the branches above is forwarded, unless it
            // mentions ".exception" or ".java".
            var message = e.message
            if (StringUtils.contains(message, ".exception", true) || StringUtils.contains(message,
                    ".java", true)) message = ErrorMessages.unknownError()
            Failure(HttpError(Throwable(message)))
        }
    }
}
