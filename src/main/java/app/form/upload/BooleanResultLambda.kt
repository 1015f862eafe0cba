/*
 * Performs one authorized request through formStore and turns the response into a Result2, also
 * reporting success through the shared hasData flag. The body is round-tripped through Gson as
 * BaseApiDao so its data, message and errors can be read whatever the response type. Data yields
 * Success, and a message or an error list yields Failure with that text. A 401 clears stored
 * preferences, and any text mentioning .exception or .java is swapped for the default message.
 */
package app.form.upload

import ticket.TicketRepository
import android.text.TextUtils
import app.auth.ApiConstants
import app.cache.StringIds
import app.config2.PrefsUtil
import app.text.StringUtils
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import com.valdevel.component_base_domain.BooleanDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Result2
import common.result.Success
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// Sends the CTL-BEARER authorized request; hasData becomes true once a valid body was mapped
internal class BooleanResultLambda(
    private val hasData: Ref.BooleanRef,
    private val repository: TicketRepository
) : suspend (CoroutineScope) -> Result2 {
    override suspend fun invoke(scope: CoroutineScope): Result2 {
        // Reset first, so a flag reused from an earlier call reads true only if this call reaches
        // the success branch.
        hasData.element = false
        val header = HeaderFactory.buildHeaders(null, true)
        val token = PrefsUtil.getPreference("4XPYYCn1jQ")
        // Concatenating a null gives the text "null", so with no stored token the header value
        // becomes "CTL-BEARER null" rather than being left out.
        header.put("Authorization", "CTL-BEARER " + (if (TextUtils.isEmpty(token)) null else StringUtils.decode(token!!, false)))
        // Called before the try block, so an exception thrown by the request itself propagates to
        // the caller instead of becoming a Failure.
        val pairResult = repository.formStore.loginUser(ApiConstants.loginUrl, header)
        try {
            val httpResponse = pairResult.raw()
            val responseDao = pairResult.body()
            if (httpResponse.isSuccessful && responseDao != null) {
                var message = ""
                try {
                    val baseResponse = ValdevelApp.gson.fromJson<BaseApiDao<*>>(
                        ValdevelApp.gson.toJson(responseDao), BaseApiDao::class.java
                    )
                    if (baseResponse == null) return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                    if (baseResponse.data != null) {
                        if (!TextUtils.isEmpty(baseResponse.message)) {
                            message = "" + baseResponse.message
                        }
                        // Even with data present, a message mentioning .exception or .java,
                        // compared ignoring case, turns the result into a failure; for example
                        // "Error in Foo.java" contains ".java".
                        return if (message.contains(".exception", true) || message.contains(
                                ".java",
                                true
                            )
                        ) {
                            Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                        } else {
                            // The cast's value is discarded. If the mapped model is null or not a
                            // BooleanDomainDao, the cast throws, the catch below returns the
                            // default message, and hasData stays false.
                            responseDao.mapToDomainModel() as BooleanDomainDao
                            hasData.element = true
                            Success(responseDao.mapToDomainModel())
                        }
                    }
                    if (!TextUtils.isEmpty(baseResponse.message)) {
                        var errorMessage = "" + baseResponse.message
                        if (errorMessage.contains(".exception", true) || errorMessage.contains(".java", true)) {
                            errorMessage = ErrorMessages.defaultMessage()
                        }
                        // Case-sensitive match on this fixed phrase; the message is then replaced
                        // by one of two localized strings, chosen by whether it also contains
                        // "number not valid".
                        if (errorMessage.contains("Super WhatsApp")) {
                            errorMessage = if (errorMessage.contains("number not valid")) {
                                ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found)
                            } else {
                                ValdevelApp.application.getString(StringIds.error_message_superwa_failed)
                            }
                        }
                        return Failure(HttpError(Throwable(errorMessage)))
                    }
                    // Reached only when data is null and the message is empty. Error messages A,
                    // null and B give "A, B", and a list whose messages are all null gives an
                    // empty failure text.
                    if (baseResponse.errors != null) {
                        val messages = ArrayList<String>()
                        for (error in baseResponse.errors as List<BaseErrorDao>) {
                            val errorText = error.message
                            if (errorText != null) {
                                messages.add(errorText)
                            }
                        }
                        return Failure(HttpError(Throwable(messages.joinToString(", "))))
                    }
                    return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                } catch (error: Exception) {
                    return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                }
            }
            if (!httpResponse.isSuccessful && pairResult.errorBody() != null) {
                val errorDao =
                    HttpError(Throwable(httpResponse.message), httpResponse.code)
                // Legacy keys are migrated and then the default preferences are cleared, before
                // the session-expired message is returned.
                if (errorDao.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.sessionExpiredMessage())))
                } else {
                    var messageError = ErrorMessages.defaultMessage()
                    try {
                        // The error body itself is not read: the text comes from the HTTP status
                        // message stored in errorDao, round-tripped through Gson and read back as
                        // throwable.detailMessage. Any parse failure keeps the default message.
                        val baseError = ValdevelApp.gson.fromJson(
                            ValdevelApp.gson.toJson(errorDao),
                            BaseErrorResponseDao::class.java
                        )
                        if (baseError.throwable != null && !TextUtils.isEmpty(baseError.throwable!!.detailMessage)) {
                            messageError = "" + baseError.throwable!!.detailMessage
                            if (TextUtils.isEmpty(messageError) || ("" + messageError).contains(
                                    ".exception",
                                    true
                                ) || ("" + messageError).contains(".java", true)
                            ) {
                                messageError = ErrorMessages.defaultMessage()
                            }
                        }
                    } catch (ex: Exception) {
                    }
                    return Failure(HttpError(Throwable(messageError)))
                }
            }
            return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
        } catch (error: Exception) {
            // The exception's own message is shown unless it mentions .exception or .java, in
            // which case the default message is used.
            val fallbackMessage = if (!StringUtils.containsText(error.message, ".exception", true) && !StringUtils.containsText(
                    error.message,
                    ".java",
                    true
                )
            ) error.message else ErrorMessages.defaultMessage()
            return Failure(HttpError(Throwable(fallbackMessage)))
        }
    }
}
