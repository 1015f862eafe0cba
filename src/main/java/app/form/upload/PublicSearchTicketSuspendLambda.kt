/*
 * Looks up tickets by keyword at the tracking URL and returns Success or Failure. The auth header
 * uses the decoded stored token, or a generated one when none is stored, so the search works
 * without a session. A successful body is round-tripped through Gson into BaseApiDao so its data
 * and message decide the result. HTTP errors, a 401 session reset and thrown exceptions each end
 * as a Failure carrying a user-facing message.
 */
package app.form.upload

import android.text.TextUtils
import app.auth.ApiConfig
import app.cache.DomainMappable
import app.config2.PrefsUtil
import app.firestore.HeaderFactory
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
import ticket.TicketRepository

/**
 * Returns Any; unlike the other ticket calls it reads isSuccessful, message() and code() from the
 * Retrofit response directly rather than through raw().
 */
@Suppress("UNCHECKED_CAST")
suspend fun TicketRepository.searchTicket(keyword: String): Any {
    val token = PrefsUtil.getPreference("5v4629NQhg")
    // The stored token is decoded only when present, so decodedToken is null when the preference
    // is missing or empty.
    val decodedToken = if (TextUtils.isEmpty(token)) null else StringUtils.decode(token, false)
    // Fall back to a generated token when no stored one is available
    val auth = HeaderFactory.createHeaders(if (TextUtils.isEmpty(decodedToken)) ApiConfig.createToken() else decodedToken)
    // The request runs before the try block, so an exception thrown by the call itself is not
    // turned into a Failure here.
    val response = apiService.searchTicket(TicketApi.trackingUrl, auth, keyword)

    try {
        // A successful response with a null body matches neither branch and falls through to the
        // general error at the end.
        if (response.isSuccessful && response.body() != null) {
            val body = response.body() as DomainMappable
            return try {
                // Serializing the body and reading it back as BaseApiDao exposes data and message
                // without knowing the concrete body type; a parse failure becomes a general error
                // in the inner catch.
                val data = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(body), BaseApiDao::class.java) as? BaseApiDao<*>
                if (data != null) {
                    if (data.data != null) {
                        body.mapToDomainModel()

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
        if (!response.isSuccessful && response.errorBody() != null) {
            val httpError = HttpError(Throwable(response.message()), response.code())
            // Unauthorized: clear the stored session
            if (httpError.errorCode == 401) {
                // On 401 the legacy keys are migrated before the default preferences are cleared,
                // even though this search can run on a generated token.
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
