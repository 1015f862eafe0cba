/*
 * Sends an authenticated loginUser request through the repository's apiService and turns the
 * response into a Success or a Failure wrapping an HttpError, returned as Any. The shared success
 * flag is set to false first and set to true only on the one path that returns Success, so callers
 * can read it after invoke. A successful body is passed through Gson into a BaseApiDao so its
 * data, message and errors can be inspected. Error responses become readable messages, and a 401
 * clears stored preferences. Any message containing ".exception" or ".java" is replaced with the
 * general error text.
 */
package app.api

import android.text.TextUtils
import app.config2.PrefsUtil
import app.cache.DomainMappable
import app.cache.StringIds as NetworkStringIds
import com.valdevel.component_base_domain.BooleanDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Success
import app.auth.ApiConstants
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import kotlinx.coroutines.CoroutineScope
import app.text.StringUtils
import kotlin.jvm.internal.Ref

class AuthorizedRequestLambda(
    val success: Ref.BooleanRef,
    val repository: MembershipUserSync,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any {
        // Resetting the flag first means a true value from an earlier call is never left behind
        // when this call fails.
        success.element = false
        val headers = HeaderFactory.build(null, true)
        val ss = PrefsUtil.getPreference("4XPYYCn1jQ")
        // The header is "CTL-BEARER " followed by the decoded stored preference; when that
        // preference is empty, Kotlin string concatenation yields the literal "CTL-BEARER null".
        headers["Authorization"] = "CTL-BEARER " + (if (TextUtils.isEmpty(ss)) null else StringUtils.decode(ss, false))
        // The call runs before the try block, so an exception thrown by loginUser itself leaves
        // invoke instead of becoming a Failure.
        val response = repository.apiService.loginUser(ApiConstants.AUTH_TOKEN, headers)
        try {
            val apiResponse = response.raw()
            if (apiResponse.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // If the body is not a DomainMappable this cast throws, and the inner catch
                    // turns that into the general error.
                    val mappable = body as DomainMappable
                    try {
                        val gson = ValdevelApp.gson
                        // Writing the body to JSON and reading it back lets any DomainMappable be
                        // read as the generic BaseApiDao with data, message and errors.
                        val dao = gson.fromJson(gson.toJson(mappable), BaseApiDao::class.java)
                        if (dao != null) {
                            if (dao.data != null) {
                                val message = dao.message
                                if (!TextUtils.isEmpty(message) && ("" + message).contains(".exception", true)
                                    || ("" + message).contains(".java", true)
                                ) {
                                    return Failure(HttpError(Throwable(ErrorMessages.generalError())))
                                }
                                // The result of this first mapping is discarded; if it is not a
                                // BooleanDomainDao the cast throws, the catch returns the general
                                // error and the success flag stays false.
                                mappable.mapToDomainModel() as BooleanDomainDao
                                success.element = true
                                return Success(mappable.mapToDomainModel())
                            }
                            // When data is null, a non-empty message takes priority over the
                            // errors list.
                            if (!TextUtils.isEmpty(dao.message)) {
                                var msg: String? = "" + dao.message
                                if (msg!!.contains(".exception", true) || msg.contains(".java", true)) {
                                    msg = ErrorMessages.generalError()
                                }
                                // The match is case-sensitive: a message containing both the
                                // marker text and "number not valid" maps to the number-not-found
                                // string, while any other message containing the marker maps to
                                // the failed string.
                                if (msg!!.contains("Super WhatsApp", false)) {
                                    msg = if (msg.contains("number not valid", false)) {
                                        ValdevelApp.application.getString(NetworkStringIds.error_message_superwa_number_not_found)
                                    } else {
                                        ValdevelApp.application.getString(NetworkStringIds.error_message_superwa_failed)
                                    }
                                }
                                return Failure(HttpError(Throwable(msg)))
                            }
                            if (dao.errors != null) {
                                val messages = ArrayList<String>()
                                // Null messages are skipped, so errors with messages "a", null,
                                // "b" produce "a, b"; an empty list produces an empty message.
                                for (errorDao in dao.errors as List<BaseErrorDao>) {
                                    val message = errorDao.message
                                    if (message != null) {
                                        messages.add(message)
                                    }
                                }
                                return Failure(HttpError(Throwable(messages.joinToString(", "))))
                            }
                            // Reached when data is null, the message is empty and errors is null.
                            return Failure(HttpError(Throwable(ErrorMessages.generalError())))
                        }
                        return Failure(HttpError(Throwable(ErrorMessages.generalError())))
                    } catch (e: Exception) {
                        return Failure(HttpError(Throwable(ErrorMessages.generalError())))
                    }
                }
            }
            if (!apiResponse.isSuccessful && response.errorBody() != null) {
                val error = HttpError(Throwable(apiResponse.message), apiResponse.code)
                // On 401, legacy keys are migrated before the default preferences are cleared, and
                // the caller gets the session-expired message.
                if (error.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
                }
                var msg: String? = ErrorMessages.generalError()
                try {
                    val gson = ValdevelApp.gson
                    // The HttpError is written out with Gson and read back as a
                    // BaseErrorResponseDao, so msg picks up the detail message of its Throwable
                    // when one is present.
                    val errorResponse = gson.fromJson(gson.toJson(error), BaseErrorResponseDao::class.java)
                    if (errorResponse.throwable != null && !TextUtils.isEmpty(errorResponse.throwable!!.detailMessage)) {
                        msg = errorResponse.throwable!!.detailMessage
                        if (TextUtils.isEmpty(msg) || ("" + msg).contains(".exception", true)
                            || ("" + msg).contains(".java", true)
                        ) {
                            msg = ErrorMessages.generalError()
                        }
                    }
                } catch (e: Exception) {
                }
                return Failure(HttpError(Throwable(msg)))
            }
        } catch (e: Exception) {
            // Covers exceptions from reading the response. A null message passes through unchanged
            // as the Throwable's message.
            val msg = e.message
            return Failure(
                HttpError(
                    Throwable(
                        if (StringUtils.safeContains(msg, ".exception", true) ||
                            StringUtils.safeContains(msg, ".java", true)
                        ) ErrorMessages.generalError() else msg
                    ),
                ),
            )
        }
        // Reached when a successful response has a null body, or when a failed response has no
        // error body.
        return Failure(HttpError(Throwable(ErrorMessages.generalError())))
    }
}
