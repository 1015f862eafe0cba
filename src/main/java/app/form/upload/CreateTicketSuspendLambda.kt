/*
 * Submits a new ticket as a multipart request and returns Success or Failure. Auth headers come
 * from the stored token, decoded first when present, and the request goes to the fixed
 * create-ticket URL. A successful body is round-tripped through Gson into BaseApiDao so its data
 * and message decide the result. Real data also drops stored preference entries tied to the ticket
 * count and list URLs. HTTP errors, a 401 session reset and thrown exceptions each end as a
 * Failure carrying a user-facing message.
 */
package app.form.upload

import ticket.TicketRepository
import android.text.TextUtils
import app.cache.DomainMappable
import app.config2.PrefsUtil
import app.firestore.HeaderFactory
import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Success
import app.errors.ErrorMessages
import app.text.StringUtils
import app.text.StringUtils2
import ticket.TicketApi

/**
 * The headers map holds the named text parts and files holds the attachments; both are passed to
 * the API as given.
 */
@Suppress("UNCHECKED_CAST")
suspend fun TicketRepository.createTicket(headers: HashMap<String, okhttp3.RequestBody>, files: List<okhttp3.MultipartBody.Part>): common.result.Result2 {
    val token = PrefsUtil.getPreference("5v4629NQhg")
    // An empty stored token builds headers from null; otherwise the stored value is decoded before
    // the headers are made.
    val auth = HeaderFactory.createHeaders(if (TextUtils.isEmpty(token)) null else StringUtils.decode(token, false))
    // The upload runs before the try block, so an exception thrown by the request itself is not
    // turned into a Failure here.
    val response = apiService.createTicket(TicketApi.createTicketUrl, auth, headers, files)

    try {
        // A successful response with a null body matches neither branch and falls through to the
        // general error at the end.
        if (response.raw().isSuccessful && response.body() != null) {
            val body = response.body() as DomainMappable
            return try {
                // Serializing the body and reading it back as BaseApiDao exposes data and message
                // without knowing the concrete body type; a parse failure becomes a general error
                // in the inner catch.
                val data = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(body), BaseApiDao::class.java) as? BaseApiDao<*>
                if (data != null) {
                    if (data.data != null) {
                        body.mapToDomainModel()

                        // Stored preferences whose keys contain these URLs are removed only when
                        // the response carries data; a Success reached through the message branch
                        // below leaves them in place.
                        PrefsUtil.removePreferencesContaining(TicketApi.ticketCountsUrl)
                        PrefsUtil.removePreferencesContaining(TicketApi.citizenTicketUrl)
                        PrefsUtil.removePreferencesContaining(TicketApi.myRequestsUrl)

                        Success(body.mapToDomainModel())
                    } else {
                        // With no data, a message containing Success still counts as success,
                        // while any other non-empty message becomes the failure text.
                        if (!TextUtils.isEmpty(data.message)) {
                            val message = "${data.message}"
                            if (StringUtils2.contains(message, "Success", true)) {
                                Success(body.mapToDomainModel())
                            } else {
                                Failure(HttpError(Throwable(message)))
                            }
                        } else {
                            Failure(HttpError(Throwable(ErrorMessages.generalError())))
                        }
                    }
                } else {
                    Failure(HttpError(Throwable(ErrorMessages.generalError())))
                }
            } catch (e: Exception) {
                Failure(HttpError(Throwable(ErrorMessages.generalError())))
            }
        }

        // An unsuccessful response whose error body is null also falls through to the general
        // error.
        if (!response.raw().isSuccessful && response.errorBody() != null) {
            val httpError = HttpError(Throwable(response.raw().message), response.raw().code)
            // Unauthorized: clear the stored session
            if (httpError.errorCode == 401) {
                // On 401 the legacy keys are migrated before the default preferences are cleared,
                // and the caller gets the session-expired message.
                PrefsUtil.migrateLegacyKeys()
                PrefsUtil.clearDefaultPreferences()
                return Failure(HttpError(Throwable(ErrorMessages.sessionExpiredError())))
            }

            var message = ErrorMessages.generalError()
            try {
                // The JSON comes from the HttpError built above rather than the error body, so the
                // detail message read back is the HTTP status message.
                val errorResponse = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(httpError), BaseErrorResponseDao::class.java) as BaseErrorResponseDao
                if (errorResponse.throwable != null && !TextUtils.isEmpty(errorResponse.throwable!!.detailMessage)) {
                    message = "" + errorResponse.throwable!!.detailMessage
                    // Messages mentioning .exception or .java are replaced with the general error
                    // text so internal names are not shown.
                    if (TextUtils.isEmpty(message) || StringUtils2.contains("$message", ".exception", true) || StringUtils2.contains("$message", ".java", true)) {
                        message = ErrorMessages.generalError()
                    }
                }
            } catch (ignored: Exception) {
            }

            return Failure(HttpError(Throwable(message)))
        }
    } catch (e: Exception) {
        // Exceptions thrown while handling the response keep their message unless it mentions
        // .exception or .java.
        val serverErrorMessage = e.message
        return Failure(
            HttpError(
                Throwable(
                    if (StringUtils.contains(serverErrorMessage, ".exception", true) || StringUtils.contains(serverErrorMessage, ".java", true)) {
                        ErrorMessages.generalError()
                    } else {
                        serverErrorMessage
                    }
                )
            )
        )
    }

    return Failure(HttpError(Throwable(ErrorMessages.generalError())))
}
