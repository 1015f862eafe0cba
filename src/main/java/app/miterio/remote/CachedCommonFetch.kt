/*
 * Fetches common data for one key through the repository API, maps a usable response to domain
 * models, caches them as JSON under that key, and returns them as Success. Every other outcome
 * becomes a Failure wrapping an HttpError whose message is fit to show the user. The one suspend
 * invoke picks a single path by status and body: data, server message, error list, 401 session
 * expiry, or generic error. Texts that look like exception or class names are replaced by the
 * generic message.
 */
package app.miterio.remote

import android.text.TextUtils
import app.cache.CacheHelper
import app.cache.CachedRepository
import app.cache.StringIds
import app.config2.PrefsUtil
import collections.ListUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.errors.ErrorMessages

/**
 * The key serves both as the request argument and as the cache entry name. No state is kept
 * between calls, so invoke may run repeatedly.
 */
class CachedCommonFetch(private val repository: NewsRepository, private val key: String) {

    suspend operator fun invoke(): Result2 {
        try {
            val dataResult = repository.api.getCommonData(key)
            if (dataResult.status.isSuccessful && dataResult.body != null) {
                return try {
                    // The typed body is written to JSON and read back as BaseApiDao so its data,
                    // message and errors can be checked. A parse error here goes to the inner
                    // catch.
                    val result = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(dataResult.body), BaseApiDao::class.java)
                    if (result.data != null) {
                        val message = result.message
                        // Messages that look like internal exception or class names are not shown
                        if (!TextUtils.isEmpty(message) && app.text.StringUtils.contains("$message", ".exception", true) || app.text.StringUtils.contains(
                                "$message",
                                ".java",
                                true
                            )
                        ) return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                        // Only a non-empty mapped list is cached, so an empty response still
                        // returns Success but writes nothing.
                        val mappedData = dataResult.body!!.mapToDomainModel()
                        if (mappedData.isNotEmpty()) {
                            CacheHelper.saveCache(
                                CacheHelper, key, ValdevelApp.gson.toJson(mappedData)
                            )
                        }
                        // The body is mapped again for the returned value; the cache holds the
                        // first mapping.
                        Success(dataResult.body!!.mapToDomainModel())
                    } else if (!TextUtils.isEmpty(result.message)) {
                        // Reached only when data is null. A non-empty message takes priority over
                        // the errors list and is sanitized first.
                        var errorMessage = "${result.message}"
                        if (app.text.StringUtils.contains(
                                errorMessage,
                                ".exception",
                                true
                            ) || app.text.StringUtils.contains(errorMessage, ".java", true)
                        ) {
                            errorMessage = ErrorMessages.genericError()
                        }
                        // A Super WhatsApp message becomes a localized string: the
                        // number-not-found text if it also says "number not valid", otherwise the
                        // general failure text.
                        if (app.text.StringUtils.contains(errorMessage, "Super WhatsApp", false)) {
                            if (app.text.StringUtils.contains(errorMessage, "number not valid", false)) {
                                errorMessage =
                                    ValdevelApp.application!!.getString(StringIds.error_message_superwa_number_not_found)
                            } else {
                                errorMessage =
                                    ValdevelApp.application!!.getString(StringIds.error_message_superwa_failed)
                            }
                        }
                        Failure(HttpError(Throwable(errorMessage)))
                    } else if (result.errors != null) {
                        val messages: MutableList<String> = ArrayList()
                        for (error in result.errors!!) {
                            val message = error.message
                            if (message != null) {
                                messages.add(message)
                            }
                        }
                        // For example, "Invalid key" and "Expired" become "Invalid key, Expired".
                        // This joined text gets no .exception/.java check.
                        val fullMessage = ListUtils.join(messages, ", ")
                        Failure(HttpError(Throwable(fullMessage)))
                    } else Failure(HttpError(Throwable(ErrorMessages.genericError())))
                } catch (e: Exception) {
                    Failure(HttpError(Throwable(ErrorMessages.genericError())))
                }
            } else if (!dataResult.status.isSuccessful && dataResult.errorBody != null) {
                val errorResponse =
                    HttpError(Throwable(dataResult.status.message), dataResult.status.code)
                // On 401 the legacy keys are migrated and then the default preferences are
                // cleared. The session-expired message is returned without parsing the error.
                if (errorResponse.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
                }
                var errorMessage: String? = ErrorMessages.genericError()
                try {
                    // Serializing the HttpError exposes its Throwable's detailMessage, which is
                    // the HTTP status message. Any error in this round trip keeps the generic
                    // default.
                    val result =
                        ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(errorResponse), BaseErrorResponseDao::class.java)
                    if (result.throwable != null && !result.throwable!!.detailMessage.isNullOrEmpty()) {
                        errorMessage = result.throwable!!.detailMessage
                        if (errorMessage.isNullOrEmpty() || app.text.StringUtils.contains(
                                "$errorMessage",
                                ".exception",
                                true
                            ) || app.text.StringUtils.contains(
                                "$errorMessage",
                                ".java",
                                true
                            )
                        ) {
                            errorMessage = ErrorMessages.genericError()
                        }
                    }
                } catch (e: Exception) {
                }
                return Failure(HttpError(Throwable(errorMessage)))
            }
        } catch (e: Exception) {
            // Uses endsWith, not contains. A message ending in ".java" turns generic, while one
            // that only contains it is kept.
            var message = e.message
            if (app.text.StringUtils.endsWith(
                    message,
                    ".exception",
                    true
                ) || app.text.StringUtils.endsWith(message, ".java", true)
            ) {
                message = ErrorMessages.genericError()
            }
            return Failure(HttpError(Throwable(message)))
        }
        // Reached when a successful status has a null body, or a failed status has no errorBody.
        return Failure(HttpError(Throwable(ErrorMessages.genericError())))
    }
}
