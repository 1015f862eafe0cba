/*
 * Sends one status request and turns the HTTP response into a Result2: either Success with the
 * mapped domain model, or Failure wrapping an HttpError whose message is shown to the user. A
 * successful response is read back as a BaseApiDao and checked in order: data, then message, then
 * errors. An unsuccessful response is judged by its status code and status text. Every message
 * that names an exception class or a .java source is replaced by the generic error text.
 */
package app.api

import android.text.TextUtils
import app.auth.ApiConstants
import app.cache.StringIds
import app.config2.PrefsUtil
import app.text.StringUtils
import app.errors.ErrorMessages
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Result2
import common.result.Success
import okhttp3.RequestBody

class ApiResponseMapper(
    private val repository: UserApiService,
    private val params: HashMap<String, String>,
    private val request: RequestBody
) {
    /**
     * Lets callers run the request as mapper(); it only delegates to getStatus, so each call sends
     * the same params and body again.
     */
    suspend operator fun invoke(): Result2 = getStatus()

    suspend fun getStatus(): Result2 {
        // The request is made before the try block, so an exception thrown by the call itself
        // reaches the caller instead of becoming a Failure.
        val result = repository.client.postForStatus(ApiConstants.statusPath, params, request)
        try {
            if (result.isSuccessful && result.body() != null) {
                try {
                    // Writing the body to JSON and parsing it again as BaseApiDao exposes data,
                    // message and errors whatever the body's declared type; a parse error falls to
                    // the catch below and gives the generic error.
                    val baseApiDao = ValdevelApp.gson.fromJson<BaseApiDao<*>?>(
                        ValdevelApp.gson.toJson(result.body()), BaseApiDao::class.java
                    )
                    if (baseApiDao != null) {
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
                            result.body()!!.mapToDomainModel() as Boolean
                            // A null domain model fails the non-null assertion, and the inner
                            // catch turns that into the generic error.
                            return Success(result.body()!!.mapToDomainModel()!!)
                        }
                        // With no data, a non-empty message takes priority over the errors list
                        // and becomes the Failure text after filtering.
                        if (!TextUtils.isEmpty(baseApiDao.message)) {
                            var message = "${baseApiDao.message}"
                            if (message.contains(".exception", true) || message.contains(
                                    ".java", true
                                )
                            ) message = ErrorMessages.genericError()
                            // Super WhatsApp failures are replaced by localized messages
                            if (message.contains("Super WhatsApp", false)) {
                                // The match is case sensitive, so only this exact phrase selects
                                // the not-found string; any other message with the marker gets the
                                // general failure string.
                                if (message.contains("number not valid", false)) {
                                    message =
                                        ValdevelApp.application!!.getString(StringIds.error_message_superwa_number_not_found)
                                } else {
                                    message =
                                        ValdevelApp.application!!.getString(StringIds.error_message_superwa_failed)
                                }
                            }
                            return Failure(HttpError(Throwable(message)))
                        }
                        // Reached only when data and message are both absent. Entries with a null
                        // message are skipped and the rest are joined. Example: messages "a",
                        // null, "b" give "a, b"; an empty list gives an empty message.
                        if (baseApiDao.errors != null) {
                            val messages = arrayListOf<String>()
                            for (item in baseApiDao.errors!!) {
                                item.message?.let { messages.add(it) }
                            }
                            return Failure(
                                HttpError(
                                    Throwable(
                                        messages.joinToString(", ")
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
            // Unsuccessful responses are handled only when an error body exists, but its content
            // is never read; only the status code and status text are used.
            if (!result.isSuccessful && result.errorBody() != null) {
                val autError = HttpError(
                    Throwable(result.message()), result.code()
                )
                // A 401 clears stored preferences, after migrating legacy keys, and returns the
                // unauthorized text whatever the status text says.
                if (autError.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.unauthorizedError())))
                }
                var errorMessage = ErrorMessages.genericError()
                try {
                    // The HttpError built from result.message() is serialized and parsed back, so
                    // any detailMessage found comes from that status text. Any failure here keeps
                    // the generic text.
                    val baseErrorResponseDao =
                        ValdevelApp.gson.fromJson<BaseErrorResponseDao>(
                            ValdevelApp.gson.toJson(autError), BaseErrorResponseDao::class.java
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
