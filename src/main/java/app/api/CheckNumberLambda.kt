/*
 * Calls owner.apiService.loginUser on the check-number path with a CTL-BEARER header and turns the
 * Retrofit response into an ApiResult. A successful body is read as a BaseApiDao envelope, and its
 * data, message or errors decide between Success and Failure. A failed response with an error body
 * becomes a Failure, and a 401 also clears stored preferences. The shared succeeded ref is reset
 * to false at entry and set to true only on the Success path. Any text that looks like internal
 * exception output is replaced by the default error message.
 */
package app.api

import android.text.TextUtils
import com.valdevel.component_base_domain.BooleanDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import app.auth.ApiConstants
import app.config2.PrefsUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.text.StringUtils
import common.result.Result2 as ApiResult
import common.result.Failure
import common.result.Success
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import app.cache.DomainMappable
import app.cache.StringIds

internal class CheckNumberLambda(
    private val succeeded: Ref.BooleanRef,
    private val owner: MembershipUserSync
) {
    suspend operator fun invoke(scope: CoroutineScope): ApiResult {
        succeeded.element = false
        val headers = HeaderFactory.createHeaders(null, true)
        val token = PrefsUtil.getPreference("4XPYYCn1jQ")
        // The stored token is decoded before use; when the preference is empty, the concatenation
        // gives the literal header text "CTL-BEARER null".
        headers["Authorization"] = "CTL-BEARER " +
                (if (TextUtils.isEmpty(token)) null else StringUtils.decode(token, false))
        // The request runs before the try block, so an exception from the call itself is not
        // turned into a Failure here and reaches the caller.
        val response = owner.apiService.loginUser(ApiConstants.checkNumberPath, headers)
        try {
            val rawResponse = response.raw()
            if (rawResponse.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val rawApi = body as DomainMappable
                    try {
                        val gson = ValdevelApp.gson
                        // Serializing the body and parsing it back as BaseApiDao exposes the
                        // envelope fields data, message and errors, whatever the body's concrete
                        // class.
                        val apiDao = gson.fromJson(gson.toJson(rawApi), BaseApiDao::class.java) as BaseApiDao<*>?
                        if (apiDao != null) {
                            if (apiDao.data != null) {
                                val message = apiDao.message
                                // A message counts as internal text when it contains ".exception"
                                // or ".java", ignoring case. For example, "Foo.java:12" gives a
                                // default-message Failure even though data is present. A null
                                // message renders as "null" and matches neither check.
                                if ((!TextUtils.isEmpty(message)
                                            && "$message".contains(".exception", true)) ||
                                    "$message".contains(".java", true)
                                ) {
                                    return Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
                                }
                                // The cast acts as a type check: a body that does not map to
                                // BooleanDomainDao throws, is caught by the inner catch and ends
                                // in the default-message Failure before succeeded is set.
                                rawApi.mapToDomainModel() as BooleanDomainDao
                                succeeded.element = true
                                return Success(rawApi.mapToDomainModel())
                            }
                            if (!TextUtils.isEmpty(apiDao.message)) {
                                var message = "" + apiDao.message
                                if (message.contains(".exception", true) ||
                                    message.contains(".java", true)
                                ) {
                                    message = ErrorMessages.defaultErrorMessage()
                                }
                                // These phrase checks are case-sensitive and replace the server
                                // text with localized strings. A message containing both this
                                // phrase and "number not valid" maps to the number-not-found
                                // resource, and a message with only this phrase maps to the
                                // generic failure resource.
                                if (message.contains("Super WhatsApp", false)) {
                                    message = if (message.contains("number not valid", false)) {
                                        ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found)
                                    } else {
                                        ValdevelApp.application.getString(StringIds.error_message_superwa_failed)
                                    }
                                }
                                return Failure(HttpError(Throwable(message)))
                            }
                            if (apiDao.errors != null) {
                                val errors = ArrayList<String>()
                                // Null messages are skipped and the rest are joined with ", ".
                                // Errors "a", null and "b" give "a, b", and a list with no
                                // messages gives an empty text.
                                for (baseError: BaseErrorDao in apiDao.errors!!) {
                                    val errorMessage = baseError.message
                                    if (errorMessage != null) {
                                        errors.add(errorMessage)
                                    }
                                }
                                return Failure(HttpError(Throwable(errors.joinToString(", "))))
                            }
                            return Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
                        }
                        return Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
                    } catch (ignored: Exception) {
                        return Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
                    }
                }
            }
            // Also reached after a success with a null body. That case, and a failure without an
            // error body, skip this block and return the default Failure at the end.
            if (!rawResponse.isSuccessful && response.errorBody() != null) {
                val httpError = HttpError(Throwable(rawResponse.message), rawResponse.code)
                // A 401 returns before the error body is read: preferences are migrated and
                // cleared, and the caller gets the unauthorized message instead of server text.
                if (httpError.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.unauthorizedMessage())))
                }
                var message: String? = ErrorMessages.defaultErrorMessage()
                try {
                    val gson = ValdevelApp.gson
                    // Round-tripping the HttpError through Gson reads its Throwable as a DTO, so
                    // detailMessage holds the HTTP status message from rawResponse.message. If
                    // this throws, the default message is kept.
                    val errorDao = gson.fromJson(gson.toJson(httpError), BaseErrorResponseDao::class.java) as BaseErrorResponseDao
                    if (errorDao.throwable != null &&
                        !TextUtils.isEmpty(errorDao.throwable!!.detailMessage)
                    ) {
                        message = errorDao.throwable!!.detailMessage
                        if (TextUtils.isEmpty(message) ||
                            "$message".contains(".exception", true) ||
                            "$message".contains(".java", true)
                        ) {
                            message = ErrorMessages.defaultErrorMessage()
                        }
                    }
                } catch (ignored: Exception) {
                }
                return Failure(HttpError(Throwable(message)))
            }
        } catch (exception: Exception) {
            var message = exception.message
            if (StringUtils.contains(message, ".exception", true) ||
                StringUtils.contains(message, ".java", true)
            ) {
                message = ErrorMessages.defaultErrorMessage()
            }
            return Failure(HttpError(Throwable(message)))
        }
        return Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
    }
}
