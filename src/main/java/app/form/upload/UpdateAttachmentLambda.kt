/*
 * Uploads the attachment parts and named request bodies for one ticket and turns the HTTP response
 * into a Result2. The target host comes from a stored preference, with a built-in default when
 * that preference is empty, and the path ends with the ticket id. A successful body is re-read as
 * a BaseApiDao: data means success, while a message counts as success only when it contains
 * "Success". Otherwise the result is a generic failure. HTTP errors, 401 and thrown exceptions are
 * mapped as in BooleanRequestLambda, but no success flag is kept.
 */
package app.form.upload

import ticket.TicketRepository
import android.text.TextUtils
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

/**
 * Uploads the attachments of ticket [ticketId] and maps the response to a [BooleanDomainDao] result.
 */
class UpdateAttachmentLambda(
    private val repository: TicketRepository,
    private val ticketId: Int,
    private val headers: HashMap<String, okhttp3.RequestBody>,
    private val attachments: List<okhttp3.MultipartBody.Part>,
) {
    @Suppress("NOTHING_TO_INLINE")
    suspend operator fun invoke(): Result2 {
        // Stored target host first, else the build flavor's default host
        var baseUrl = PrefsUtil.getPreference("URL_TARGET_SMARTGOV_LITE")
        if (TextUtils.isEmpty(baseUrl)) {
            // Both comparisons are between constant strings, so the last default host is always
            // the one chosen.
            baseUrl = if ("prod" == "dev") {
                "https://test-ticket-api.example/"
            } else if ("prod" == "demo") {
                "https://demo.api.example/"
            } else {
                "https://ticket-api.example/"
            }
        }
        // The base URL must end with "/" because the path is appended directly; with ticket 42 the
        // URL ends "tickets/update-attachment/42".
        val url = "${baseUrl}tickets/update-attachment/$ticketId"

        // A non-empty token is normalized and handed to the header factory; an empty token passes
        // null.
        val token = PrefsUtil.getPreference("5v4629NQhg")
        val defaultHeaders = HeaderFactory.buildTokenHeaders(
            if (TextUtils.isEmpty(token)) null else StringUtils.normalize(token, false))

        // The call is outside the try, so an exception from the request itself propagates to the
        // caller.
        val response = repository.preferences.updateTicketAttachments(url, defaultHeaders, headers, attachments)

        try {
            val apiResponse = response.raw()

            // A successful response with a null body falls through to the final generic failure.
            if (apiResponse.isSuccessful) {
                val resource = response.body()
                if (resource != null) {
                    try {
                        // The JSON round trip reads data and message whatever the body's type; a
                        // parse error returns the generic failure below.
                        val baseApiResponse = ValdevelApp.gson.fromJson(
                            ValdevelApp.gson.toJson(resource),
                            BaseApiDao::class.java
                        )

                        when {
                            baseApiResponse != null -> {
                                when {
                                    // Has data
                                    baseApiResponse.data != null -> {
                                        // Unlike the message paths, this branch applies no text
                                        // filtering and returns a fresh mapping of the body.
                                        val booleanDao = resource.mapToDomainModel() as BooleanDomainDao
                                        return Success(resource.mapToDomainModel())
                                    }

                                    // Has message only
                                    !TextUtils.isEmpty(baseApiResponse.message) -> {
                                        val message = "" + baseApiResponse.message
                                        // For example, "Upload Success" gives a Success of the
                                        // mapped body, while "Upload failed" becomes a Failure
                                        // carrying that text as-is, without the ".exception" or
                                        // ".java" filter.
                                        return if (StringUtils2.containsText(message, "Success", true)) {
                                            Success(resource.mapToDomainModel())
                                        } else {
                                            Failure(HttpError(Throwable(message)))
                                        }
                                    }

                                    // Fallback to generic error
                                    else -> {
                                        return Failure(
                                            HttpError(Throwable(ErrorMessages.genericErrorMessage()))
                                        )
                                    }
                                }
                            }
                            else -> {
                                // Null base response
                                return Failure(
                                    HttpError(Throwable(ErrorMessages.genericErrorMessage()))
                                )
                            }
                        }
                    } catch (e: Exception) {
                        return Failure(HttpError(Throwable(ErrorMessages.genericErrorMessage())))
                    }
                }
            }

            // Only unsuccessful responses with an error body reach here; a missing error body
            // falls through to the final failure.
            if (!apiResponse.isSuccessful && response.errorBody() != null) {
                val httpError = HttpError(
                    Throwable(apiResponse.message),
                    apiResponse.code
                )

                // A 401 migrates legacy keys, clears the default preferences and returns the
                // unknown-error message instead of the status text.
                if (httpError.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.unknownErrorMessage())))
                }

                var errorMessage = ErrorMessages.genericErrorMessage()

                try {
                    // This JSON round trip reads back the Throwable's detailMessage, which holds
                    // the status text given above; any failure leaves the generic message.
                    val responseDao = ValdevelApp.gson.fromJson(
                        ValdevelApp.gson.toJson(httpError),
                        BaseErrorResponseDao::class.java
                    )
                    if (responseDao.throwable?.detailMessage?.isNotEmpty() == true) {
                        errorMessage = "" + responseDao.throwable!!.detailMessage
                        if (TextUtils.isEmpty(errorMessage)
                            || StringUtils2.containsText("$errorMessage", ".exception", true)
                            || StringUtils2.containsText("$errorMessage", ".java", true)
                        ) {
                            errorMessage = ErrorMessages.genericErrorMessage()
                        }
                    }
                } catch (e: Exception) {
                    // Do nothing
                }

                return Failure(HttpError(Throwable(errorMessage)))
            }

        } catch (e: Exception) {
            // Exceptions while reading the response become a Failure. A null message stays null,
            // and text mentioning ".exception" or ".java" becomes the generic message.
            var errorMessage = e.message
            if (StringUtils.containsText(errorMessage, ".exception", true)
                || StringUtils.containsText(errorMessage, ".java", true)
            ) {
                errorMessage = ErrorMessages.genericErrorMessage()
            }
            return Failure(HttpError(Throwable(errorMessage)))
        }

        // Reached for a successful empty body or an unsuccessful response without an error body.
        return Failure(HttpError(Throwable(ErrorMessages.genericErrorMessage())))
    }


}
