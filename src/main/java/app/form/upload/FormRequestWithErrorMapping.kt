/*
 * Loads a paged form resource from a suffix URL and turns the HTTP outcome into a Success or a
 * Failure, following the same Gson round-trip into BaseApiDao as the ticket request. A successful
 * body branches on data, then message, then errors. Data is cached with an expiry only when the
 * message does not look like exception text. A message without data is filtered for exception text
 * and for one service-specific marker, which maps to localized strings. A 401 clears stored
 * preferences, and other error responses try to extract a detail message. Exceptions from the
 * searchPrivaRa call itself are not caught here.
 */
package app.form.upload

import app.cache.CacheHelper
import ticket.TicketRepository
import android.text.TextUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.google.gson.Gson
import app.cache.CachedRepository
import app.cache.DomainMappable
import app.cache.StringIds
import app.config2.PrefsUtil
import app.text.StringUtils
import app.firestore.HeaderFactory
import common.result.Failure
import common.result.Success
import app.errors.ErrorMessages

/**
 * Loads the form data through searchPrivaRa and maps the response into a
 * [Success] or a [Failure], caching the mapped list under [cacheField].
 */
internal suspend fun TicketRepository.formRequestWithErrorMapping(
    suffixUrl: String,
    page: Int,
    limit: Int,
    isLoader: String,
    cacheField: String
): Any {
    val apiKey = PrefsUtil.getPreference("5v4629NQhg")
    // Form calls use buildFormHeaders rather than the ticket header builder. A null key is passed
    // when the stored preference is empty.
    val headers = HeaderFactory.buildFormHeaders(
        if (TextUtils.isEmpty(apiKey)) null else StringUtils.decode(apiKey, false)
    )

    val gsonObj: Gson = ValdevelApp.gson
    // The four fixed dotted strings are sent on every call, together with the caller's page, limit
    // and isLoader values.
    val response = preferences.searchPrivaRa(
        suffixUrl, headers,
        "form.results", "form.elements", "form.elements.options", "form.elements.authorizations",
        page, limit, isLoader
    )

    try {
        when {
            response.isSuccessful && response.body() != null -> {
                // This cast sits outside the inner try, so a body that is not DomainMappable
                // throws into the outer catch instead of yielding the default error.
                val domainResponse = response.body() as DomainMappable
                try {
                    // A null parse result returns the default error at once through the elvis
                    // operator.
                    val baseApiDao = gsonObj.fromJson(
                        gsonObj.toJson(domainResponse),
                        BaseApiDao::class.java
                    ) as BaseApiDao<*>? ?: return Failure(HttpError(Throwable(ErrorMessages.defaultError())))

                    return if (baseApiDao.data != null) {
                        // The check passes only when the message does not contain ".java", and is
                        // either empty or does not contain ".exception". For example, "Form saved"
                        // caches and succeeds, while "at Foo.java:12" yields the default error
                        // even though data is present. A null message is rendered as "null" and
                        // passes.
                        val message = baseApiDao.message
                        // Server-side exception text is replaced by the generic error
                        if ((TextUtils.isEmpty(message) || !"$message".contains(".exception", ignoreCase = true)) &&
                            !"$message".contains(".java", ignoreCase = true)
                        ) {
                            val domainModels = domainResponse.mapToDomainModel()
                            // Unlike the ticket request, the mapped result is cached here even
                            // when it is empty.
                            CacheHelper.saveWithExpiry(
                                10,
                                1,
                                cacheField,
                                gsonObj.toJson(domainModels)
                            )
                            // The body is mapped again for the returned value instead of reusing
                            // domainModels.
                            Success(domainResponse.mapToDomainModel())
                        } else {
                            Failure(HttpError(Throwable(ErrorMessages.defaultError())))
                        }
                    } else if (!baseApiDao.message.isNullOrEmpty()) {
                        // Two filters run in order. First, exception-like text becomes the default
                        // error. Then messages carrying the service marker are replaced by one of
                        // two localized strings.
                        val errorMessage = "${baseApiDao.message}".let { msg ->
                            if (msg.contains(".exception", ignoreCase = true) ||
                                msg.contains(".java", ignoreCase = true)
                            ) {
                                ErrorMessages.defaultError()
                            } else {
                                msg
                            }
                        }.let { msg ->
                            if (msg.contains("Super WhatsApp")) {
                                // These marker checks are case-sensitive, unlike the
                                // exception-text checks above.
                                if (msg.contains("number not valid")) {
                                    ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found)
                                } else {
                                    ValdevelApp.application.getString(StringIds.error_message_superwa_failed)
                                }
                            } else {
                                msg
                            }
                        }
                        Failure(HttpError(Throwable(errorMessage)))
                    } else if (baseApiDao.errors != null) {
                        val errors = arrayListOf<String>()
                        // Collects each error entry's message, skipping nulls, and joins them with
                        // ", ". For example, "a" and "b" give "a, b", and an empty list gives an
                        // empty message.
                        for (errorItem in baseApiDao.errors as List<BaseErrorDao>) {
                            errorItem.message?.let { errors.add(it) }
                        }
                        Failure(HttpError(Throwable(errors.joinToString(", "))))
                    } else {
                        Failure(HttpError(Throwable(ErrorMessages.defaultError())))
                    }
                } catch (e: Exception) {
                    return Failure(HttpError(Throwable(ErrorMessages.defaultError())))
                }
            }

            !response.isSuccessful && response.errorBody() != null -> {
                val throwable = HttpError(Throwable(response.message()), response.code())
                // A 401 clears stored preferences and reports the unauthorized text without
                // reading any detail message.
                if (throwable.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(
                        HttpError(Throwable(ErrorMessages.unauthorizedError()))
                    )
                } else {
                    var errMsg = ErrorMessages.defaultError()
                    try {
                        // Each null link in this chain, or a parse exception, leaves errMsg at the
                        // default error.
                        val responseBody = gsonObj.fromJson(
                            gsonObj.toJson(throwable),
                            BaseErrorResponseDao::class.java
                        ) as BaseErrorResponseDao?
                        responseBody?.let { dao ->
                            dao.throwable?.let { throwableDao ->
                                throwableDao.detailMessage?.let { detailMsg ->
                                    errMsg = detailMsg
                                        .ifEmpty { ErrorMessages.defaultError() }
                                        .let { finalMsg ->
                                            if (finalMsg.contains(".exception", ignoreCase = true) ||
                                                finalMsg.contains(".java", ignoreCase = true)
                                            ) {
                                                ErrorMessages.defaultError()
                                            } else {
                                                finalMsg
                                            }
                                        }
                                }
                            }
                        }
                    } catch (_: Exception) {
                        // ignore
                    }
                    return Failure(HttpError(Throwable(errMsg)))
                }
            }

            else -> {
                return Failure(HttpError(Throwable(ErrorMessages.defaultError())))
            }
        }
    } catch (e: Exception) {
        // Exceptions that escape the inner handlers, such as a failed DomainMappable cast, are
        // reported with their own message unless it looks like Java exception text.
        var errorMessage = e.message
        if (StringUtils.containsText(errorMessage, ".exception", true) ||
            StringUtils.containsText(errorMessage, ".java", true)
        ) {
            errorMessage = ErrorMessages.defaultError()
        }
        return Failure(HttpError(Throwable(errorMessage)))
    }
}
