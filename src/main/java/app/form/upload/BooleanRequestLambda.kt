/*
 * Performs one authorized request through the repository's form store and turns the HTTP response
 * into a Result2. It also reports success to the caller through the shared boolean holder, which
 * is cleared first and set only when the body carries data. The body is re-read as a BaseApiDao to
 * choose between data, a message, an error list or a generic failure. HTTP errors are mapped
 * separately, and a 401 also clears stored preferences. Messages that mention ".exception" or
 * ".java" are replaced by the generic message.
 */
package app.form.upload

import ticket.TicketRepository
import android.text.TextUtils
import app.auth.ApiConstants
import app.cache.StringIds
import collections.ListUtils
import app.config2.PrefsUtil
import app.text.StringUtils
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import app.text.StringUtils2
import com.valdevel.component_base_domain.BooleanDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Result2
import common.result.Success
import kotlin.jvm.internal.Ref

/**
 * Sends the authorized request and maps the response to a [BooleanDomainDao] result,
 * setting [succeeded] when the call returned data.
 */
class BooleanRequestLambda(
    private val succeeded: Ref.BooleanRef,
    private val repository: TicketRepository,
) {
    @Suppress("NOTHING_TO_INLINE")
    suspend operator fun invoke(): Result2 {
        // Reset before any work so a holder reused across calls never keeps true from an earlier
        // call; only the data branch below sets it again.
        succeeded.element = false
        val headers = HeaderFactory.buildHeaders(null, true)
                // The stored token is normalized only when non-empty, then goes into the
                // Authorization entry with the CTL-BEARER prefix, replacing any Authorization
                // value the factory built.
                val authToken = PrefsUtil.getPreference("4XPYYCn1jQ")
                headers["Authorization"] =
                    "CTL-BEARER ${
                        if (TextUtils.isEmpty(authToken)) null else StringUtils.normalize(authToken, false)
                    }"


                // The request runs outside the try below, so an exception thrown by the call
                // itself reaches the caller instead of becoming a Failure.
                val response = repository.formStore.loginUser(ApiConstants.loginUrl, headers)

                try {
                    val apiResponse = response.raw()

                    // A successful response with a null body skips this block, and because the
                    // error branch needs an unsuccessful response, it ends at the final generic
                    // failure.
                    if (apiResponse.isSuccessful) {
                        val resource = response.body()
                        if (resource != null) {
                            try {
                                // Serializing the body and parsing it back as BaseApiDao reads its
                                // data, message and errors fields whatever the body's own type;
                                // any parse error is caught below as a generic failure.
                                val baseApiResponse = ValdevelApp.gson.fromJson(
                                    ValdevelApp.gson.toJson(resource),
                                    BaseApiDao::class.java
                                )
                                if (baseApiResponse != null) {
                                    if (baseApiResponse.data != null) {
                                        var errorMessage = baseApiResponse.message

                                        // Even with data present, a message that mentions
                                        // ".exception" or ".java" turns the result into a failure;
                                        // for example "Crash at Handler.java:42" yields the
                                        // generic message. Prefixing an empty string turns a null
                                        // message into the text "null".
                                        if ((!TextUtils.isEmpty(errorMessage) &&
                                                    StringUtils2.containsText("" + errorMessage, ".exception", true)) ||
                                            StringUtils2.containsText("" + errorMessage, ".java", true)
                                        ) {
                                            errorMessage = ErrorMessages.genericErrorMessage()
                                            return Failure(HttpError(Throwable(errorMessage)))
                                        }

                                        val booleanDao = resource.mapToDomainModel() as BooleanDomainDao
                                        succeeded.element = true
                                        return Success(resource.mapToDomainModel())
                                    } else if (!TextUtils.isEmpty(baseApiResponse.message)) {
                                        // Reached when data is null but a message is present; the
                                        // same filter replaces class or exception text with the
                                        // generic message.
                                        var errorMessage: String? = "" + baseApiResponse.message

                                        if (StringUtils2.containsText(errorMessage, ".exception", true) ||
                                            StringUtils2.containsText(errorMessage, ".java", true)
                                        ) {
                                            errorMessage = ErrorMessages.genericErrorMessage()
                                        }

                                        // Messages naming the Super WhatsApp service become
                                        // localized text: "Super WhatsApp number not valid" maps
                                        // to the number-not-found string, and any other such
                                        // message maps to the general Super WhatsApp failure
                                        // string.
                                        if (StringUtils2.containsText(errorMessage, "Super WhatsApp", false)) {
                                            errorMessage = if (StringUtils2.containsText(errorMessage, "number not valid", false)) {
                                                ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found)
                                            } else {
                                                ValdevelApp.application.getString(StringIds.error_message_superwa_failed)
                                            }
                                        }
                                        return Failure(HttpError(Throwable(errorMessage)))
                                    } else if (baseApiResponse.errors != null) {
                                        // Reached only when data is null and the message is empty.
                                        // Entries with a null message are skipped, so errors with
                                        // messages "a", null and "b" give "a, b".
                                        val errorList = baseApiResponse.errors
                                        val messages = mutableListOf<String>()
                                        for (error in errorList!!) {
                                            error.message?.let { messages.add(it) }
                                        }
                                        return Failure(HttpError(Throwable(ListUtils.join(messages, ", "))))
                                    } else {
                                        return Failure(HttpError(Throwable(ErrorMessages.genericErrorMessage())))
                                    }
                                } else {
                                    return Failure(HttpError(Throwable(ErrorMessages.genericErrorMessage())))
                                }
                            } catch (e: Exception) {
                                return Failure(HttpError(Throwable(ErrorMessages.genericErrorMessage())))
                            }
                        }
                    }

                    // Handle unsuccessful response
                    if (!apiResponse.isSuccessful && response.errorBody() != null) {
                        // Only unsuccessful responses with an error body reach here; the HttpError
                        // keeps the HTTP status text and code.
                        val httpError = HttpError(
                            Throwable(apiResponse.message),
                            apiResponse.code
                        )

                        // A 401 short-circuits: after the preference migration and clearing, the
                        // caller gets the unknown-error message, not the status text.
                        if (httpError.errorCode == 401) {
                            PrefsUtil.migrateLegacyKeys()
                            PrefsUtil.clearDefaultPreferences()
                            return Failure(HttpError(Throwable(ErrorMessages.unknownErrorMessage())))
                        }

                        var errorMessage: String? = ErrorMessages.genericErrorMessage()

                        try {
                            // Round-tripping the HttpError through JSON exposes the Throwable's
                            // detailMessage field, which holds the status text set above; if
                            // serialization or parsing fails, the catch keeps the generic message.
                            val responseDao = ValdevelApp.gson.fromJson(
                                ValdevelApp.gson.toJson(httpError),
                                BaseErrorResponseDao::class.java
                            )
                            if (responseDao.throwable != null &&
                                !TextUtils.isEmpty(responseDao.throwable!!.detailMessage)
                            ) {
                                errorMessage = "" + responseDao.throwable!!.detailMessage
                                // Status text mentioning ".exception" or ".java" is replaced, the
                                // same filter used for success bodies.
                                if (TextUtils.isEmpty(errorMessage) ||
                                    StringUtils2.containsText("" + errorMessage, ".exception", true) ||
                                    StringUtils2.containsText("" + errorMessage, ".java", true)
                                ) {
                                    errorMessage = ErrorMessages.genericErrorMessage()
                                }
                            }
                        } catch (e: Exception) {
                            // Do nothing on exception
                        }

                        return Failure(HttpError(Throwable(errorMessage)))
                    }
                } catch (e: Exception) {
                    // Any exception while reading the response lands here. A null message stays
                    // null, and text mentioning ".exception" or ".java" becomes the generic
                    // message.
                    var errorMessage = e.message
                    if (StringUtils.containsText(errorMessage, ".exception", true) ||
                        StringUtils.containsText(errorMessage, ".java", true)
                    ) {
                        errorMessage = ErrorMessages.genericErrorMessage()
                    }
                    return Failure(HttpError(Throwable(errorMessage)))
                }

                // Reached for a successful response with no body and for an unsuccessful response
                // without an error body.
                return Failure(HttpError(Throwable(ErrorMessages.genericErrorMessage())))
    }
}
