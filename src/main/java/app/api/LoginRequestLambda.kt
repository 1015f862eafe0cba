/*
 * Logs a user in by posting the identifier, password and device id as JSON, with headers built
 * from a stored cookie and the app code. It then maps the HTTP response to a Result2 in the same
 * way as ApiResponseMapper. Control runs from building the body and headers, through one login
 * call, to checks on data, then message, then errors; unsuccessful responses are judged by their
 * status code. Messages naming exception classes or .java sources become the generic error text,
 * and a 401 clears stored preferences.
 */
package app.api

import android.text.TextUtils
import app.auth.ApiConstants
import app.config2.AppHelper
import app.config2.PrefsUtil
import app.text.StringUtils
import app.cache.StringIds
import app.errors.ErrorMessages
import com.valdevel.component_base_domain.BooleanDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.firestore.HeaderFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class LoginRequestLambda(
    private val userIdentifier: String,
    private val password: String,
    private val repository: UserApiService
) {
    /**
     * Lets callers run the login as lambda(); each call rebuilds the body and headers and sends a
     * new request.
     */
    suspend operator fun invoke(): Result2 = getStatus()

    suspend fun getStatus(): Result2 {
        // These JSON field names are what the login endpoint receives, so renaming them changes
        // the request.
        val jsonObject = JSONObject()
        jsonObject.put("userIdentifier", userIdentifier)
        jsonObject.put("password", password)
        jsonObject.put("deviceId", AppHelper.deviceId())
        // The stored cookie is used only when it is non-empty: it is parsed with StringUtils.parse
        // and handed to the header factory. Otherwise null is passed.
        val cookie: String? = PrefsUtil.getPreference("5v4629NQhg")
        val headers = HeaderFactory.createHeaders(if (!TextUtils.isEmpty(cookie)) { StringUtils.parse(cookie, false) }
                else { null }, true)
        // Set after the factory builds the map, so this value replaces any appcode entry the
        // factory already put there.
        headers["appcode"] = AppHelper.appCode()

        val body = jsonObject.toString().toRequestBody("application/json".toMediaType())
        // As in ApiResponseMapper, the call sits before the try block, so an exception from the
        // call itself reaches the caller instead of becoming a Failure.
        val result =
            repository.client.postUserLogin(ApiConstants.loginPath, headers, body)
        try {
            if (result.isSuccessful && result.body() != null) {
                try {
                    // The body is turned into JSON and parsed again as BaseApiDao to read data,
                    // message and errors; a parse error falls to the inner catch and gives the
                    // generic error.
                    val baseApiDao = ValdevelApp.gson.fromJson<BaseApiDao<*>?>(
                        ValdevelApp.gson.toJson(result.body()), BaseApiDao::class.java
                    )
                    if (baseApiDao != null) {
                        // With data present, the result is Success of the mapped model, unless the
                        // message check below matches. A null model fails the non-null assertion
                        // and becomes the generic error through the inner catch.
                        if (baseApiDao.data != null) {
                            val message: String? = baseApiDao.message
                            // Messages exposing internal exception or class names are not shown
                            if ((!TextUtils.isEmpty(message) && "$message".contains(
                                    ".exception",
                                    true
                                ))
                                || "$message".contains(".java", true)
                            ) {
                                return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                            }
                            val booleanDomainDao = result.body()!!.mapToDomainModel() as BooleanDomainDao?
                            return Success(result.body()!!.mapToDomainModel()!!)
                        }
                        // Without data, a non-empty message wins over the errors list. It is
                        // filtered first: for example, "Error in Foo.java" becomes the generic
                        // text.
                        if (!TextUtils.isEmpty(baseApiDao.message)) {
                            var message = "${baseApiDao.message}"
                            if (message.contains(
                                    ".exception", true
                                ) || message.contains(
                                    ".java", true
                                )
                            ) {
                                message = ErrorMessages.genericError()
                            }
                            // Super WhatsApp failures are replaced by localized messages
                            if (message.contains("Super WhatsApp", false)) {
                                // Case-sensitive match: only this exact phrase selects the
                                // not-found string; other messages with the marker get the general
                                // failure string.
                                if (message.contains(
                                        "number not valid", false
                                    )
                                ) {
                                    message =
                                        ValdevelApp.application!!.getString(StringIds.error_message_superwa_number_not_found)
                                } else {
                                    message =
                                        ValdevelApp.application!!.getString(StringIds.error_message_superwa_failed)
                                }
                            }
                            return Failure(HttpError(Throwable(message)))
                        }
                        // Only reached when data and message are both absent. Entries with a null
                        // message are dropped and the rest are joined with ", ". For example, "a",
                        // null, "b" gives "a, b"; an empty list gives an empty message.
                        if (baseApiDao.errors != null) {
                            val messages = arrayListOf<String>()
                            for (item in baseApiDao.errors!!) {
                                item.message?.let { messages.add(it) }
                            }
                            return Failure(
                                HttpError(
                                    Throwable(
                                        messages.joinToString(
                                            ", "
                                        )
                                    )
                                )
                            )
                        }
                        return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                    }
                    return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                } catch (e: Exception) {
                    return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                }
            }

            // The error body must exist but its content is never read; only the status code and
            // status text decide the message.
            if (!result.isSuccessful && result.errorBody() != null) {
                val autError = HttpError(
                    Throwable(result.message()), result.code()
                )
                // A 401 migrates legacy keys and then clears the default preferences, so the
                // stored cookie and session data read above go away before the unauthorized text
                // is returned.
                if (autError.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.unauthorizedError())))
                }
                var errorMessage = ErrorMessages.genericError()
                try {
                    // The message read back comes from the HttpError built from result.message();
                    // any failure while parsing keeps the generic text.
                    val baseErrorResponseDao =
                        ValdevelApp.gson.fromJson<BaseErrorResponseDao>(
                            ValdevelApp.gson.toJson(autError),
                            BaseErrorResponseDao::class.java
                        )
                    if (baseErrorResponseDao.throwable != null && !TextUtils.isEmpty(
                            baseErrorResponseDao.throwable!!.detailMessage
                        )
                    ) {
                        errorMessage = baseErrorResponseDao.throwable!!.detailMessage!!

                        if (TextUtils.isEmpty(errorMessage) || "$errorMessage".contains(
                                ".exception", true
                            ) || "$errorMessage".contains(".java", true)
                        ) errorMessage = ErrorMessages.genericError()
                    }
                } catch (ignored: java.lang.Exception) {
                }
                return Failure(HttpError(Throwable(errorMessage)))
            }
        } catch (ex: Exception) {
            // Catches exceptions thrown while handling the response outside the inner catch. The
            // message gets the same .exception/.java filter and is otherwise passed on unchanged.
            val exceptionMessage = ex.message
            var processedMessage = if (StringUtils.contains(
                    exceptionMessage, ".exception", true
                ) || StringUtils.contains(
                    exceptionMessage, ".java", true
                )
            ) {
                ErrorMessages.genericError()
            } else {
                exceptionMessage
            }
            return Failure(HttpError(Throwable(processedMessage)))
        }
        // Reached when a successful response has no body, or an unsuccessful one has no error
        // body.
        return Failure(HttpError(Throwable(ErrorMessages.genericError())))
    }
}
