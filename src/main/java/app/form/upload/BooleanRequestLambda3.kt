/*
 * Sends an authenticated login request through the repository's form store and turns the HTTP
 * response into a Result2. It sets the shared boolean flag only when the response body maps to a
 * BooleanDomainDao. The response is checked in order: a successful body read as a BaseApiDao
 * envelope, then an HTTP error body, then anything else. Every other outcome becomes
 * Failure(HttpError). Any message containing ".exception" or ".java" is swapped for the default
 * message, and a 401 also clears stored preferences.
 */
package app.form.upload

import kotlinx.coroutines.CoroutineScope
import ticket.TicketRepository
import android.text.TextUtils
import com.valdevel.component_base_domain.BooleanDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import app.auth.ApiConstants
import app.cache.StringIds
import app.config2.PrefsUtil
import app.text.StringUtils
import app.firestore.HeaderFactory
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.errors.ErrorMessages
import kotlin.jvm.internal.Ref

internal class BooleanRequestLambda3(
    private val success: Ref.BooleanRef,
    private val repository: TicketRepository
) : suspend (CoroutineScope) -> Result2 {
    override suspend operator fun invoke(scope: CoroutineScope): Result2 {
        // The flag is cleared on every call, so a caller reading it afterwards sees true only when
        // this call reached the success branch, never a value left over from an earlier run.
        success.element = false
        val headers = HeaderFactory.buildHeaders(null, true)
        val token = PrefsUtil.getPreference("4XPYYCn1jQ")
        // The header is prefixed with CTL-BEARER; a non-empty stored token is first formatted by
        // StringUtils.formatBearerToken.
        headers["Authorization"] = "CTL-BEARER ${(if (TextUtils.isEmpty(token)) null else StringUtils.formatBearerToken(token, false))}"
        // The request runs before the outer try, so an exception thrown by the call itself reaches
        // the caller instead of becoming a Failure.
        val originalResult = repository.formStore.loginUser(ApiConstants.loginUrl, headers)
        return try {
            if (originalResult.raw().isSuccessful && originalResult.body() != null) {
                val body = originalResult.body()
                try {
                    // The body is written to JSON and read back as BaseApiDao to reach its data,
                    // message and errors fields; a parse error lands in the catch below and yields
                    // the default message.
                    val apiData = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(body), BaseApiDao::class.java)
                    if (apiData != null) {
                        if (apiData.data != null) {
                            var message = apiData.message
                            if ((!TextUtils.isEmpty(message) && message.toString().contains(".exception", true)) || message.toString().contains(".java", true)) {
                                message = ErrorMessages.defaultMessage()
                                Failure(HttpError(Throwable(message)))
                            } else {
                                // The cast checks the mapped model type. A mismatch throws, the
                                // inner catch returns the default failure, and the flag stays
                                // false.
                                body!!.mapToDomainModel() as BooleanDomainDao
                                success.element = true
                                // The body is mapped a second time here to build the Success
                                // value.
                                Success(body.mapToDomainModel()) as Result2
                            }
                        } else if (!TextUtils.isEmpty(apiData.message)) {
                            var message = apiData.message
                            if (message.toString().contains(".exception", true) || message.toString().contains(".java", true)) message = ErrorMessages.defaultMessage()
                            // Messages carrying this marker are replaced with localized text: one
                            // containing "number not valid" gets the not-found string, any other
                            // gets the generic failure string.
                            if (message.toString().contains("Super WhatsApp")) {
                                if (message.toString().contains("number not valid")) message = ValdevelApp.application!!.getString(StringIds.error_message_superwa_number_not_found)
                                else message = ValdevelApp.application!!.getString(StringIds.error_message_superwa_failed)
                            }
                            Failure(HttpError(Throwable(message)))
                        } else if (apiData.errors != null) {
                            // Only non-null error messages are kept and joined with ", ". For
                            // example, messages a, null and b produce "a, b", and a list with no
                            // usable message gives an empty text.
                            val messages = ArrayList<String>()
                            for (err in apiData.errors!!) {
                                val message = err.message
                                if (message != null) messages.add(message)
                            }
                            Failure(HttpError(Throwable(messages.joinToString(", "))))
                        } else Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                    } else Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                } catch (e: Exception) {
                    Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                }
            } else if (!originalResult.raw().isSuccessful && originalResult.errorBody() != null) {
                // The error takes its text and code from the raw HTTP status line.
                val error = HttpError(Throwable(originalResult.raw().message), originalResult.raw().code)
                if (error.errorCode == 401) {
                    // On 401, legacy keys are migrated before the default preferences are cleared,
                    // and the caller gets the unauthorized message.
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    Failure(HttpError(Throwable(ErrorMessages.unauthorizedMessage())))
                } else {
                    var errorMessage: String? = ErrorMessages.defaultMessage()
                    try {
                        // The HttpError itself is serialized and re-read as BaseErrorResponseDao
                        // to pull out the throwable's detailMessage. If that fails, errorMessage
                        // keeps the default set above.
                        val apiData = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(error), BaseErrorResponseDao::class.java)
                        if (apiData.throwable != null && !TextUtils.isEmpty(apiData.throwable!!.detailMessage)) {
                            errorMessage = "" + apiData.throwable!!.detailMessage
                            if (TextUtils.isEmpty(errorMessage) || errorMessage.toString().contains(".exception", true) || errorMessage.toString().contains(".java", true)) errorMessage = ErrorMessages.defaultMessage()
                        }
                    } catch(ex: Exception) {
                    }
                    Failure(HttpError(Throwable(errorMessage)))
                }
            } else Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
        } catch (ex: Exception) {
            // Exceptions from building the result end here, with the same filtering of
            // internal-looking text.
            var message = ex.message
            if (StringUtils.contains(message, ".exception", true) || StringUtils.contains(message, ".java", true)) message = ErrorMessages.defaultMessage()
            Failure(HttpError(Throwable(message)))
        }
    }
}
