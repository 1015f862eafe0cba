/*
 * Fetches one page of comments for a ticket and returns Success or Failure. The request URL comes
 * from a stored target preference, or an environment fallback when that is empty, with the
 * ticket's comments path appended. Auth headers come from the stored token, decoded first when
 * present. A successful body is round-tripped through Gson into BaseApiDao so its data and message
 * decide the result before mapping to the domain model. HTTP errors, a 401 session reset and
 * thrown exceptions each end as a Failure carrying a user-facing message.
 */
package app.form.upload

import ticket.TicketRepository
import android.text.TextUtils
import app.cache.DomainMappable
import app.config2.PrefsUtil
import app.firestore.HeaderFactory
import co.id.valdevel.domain_garrodor.data.ResultCommentDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Success
import formatutil.StringFormatter
import app.errors.ErrorMessages
import app.text.StringUtils
import app.text.StringUtils2
import ticket.TicketApi

/**
 * Returns Any, so callers must check for Success or Failure themselves; page, pageSize and
 * parentCommentId, null included, go to the API unchanged.
 */
@Suppress("UNCHECKED_CAST")
suspend fun TicketRepository.getComments(ticketId: Int, page: Int, pageSize: Int, parentCommentId: Int?): Any {
    var isTest = "prod" == "dev"
    var isDemo = "prod" == "demo"

    var baseUrl: String? = TicketApi.createTicketUrl
    // The stored target preference replaces the initial value, and only when it is empty does the
    // environment branch below pick the base URL.
    baseUrl = PrefsUtil.getPreference("URL_TARGET_SMARTGOV_LITE")
    if (TextUtils.isEmpty(baseUrl)) {
        if (isTest) {
            baseUrl = "https://test-ticket-api.example/"
        } else if (isDemo) {
            baseUrl = "https://demo-api.example/"
        } else {
            baseUrl = "https://ticket-api.example/"
        }
    }

    // The path is appended in two steps; with ticketId 42 the URL ends in tickets/42/comments, and
    // the fallback bases end with a slash so the segments join cleanly.
    baseUrl = StringFormatter.concat(baseUrl, "tickets/")
    baseUrl = StringUtils.concat(baseUrl, ticketId, "/comments")

    val token = PrefsUtil.getPreference("5v4629NQhg")
    // An empty stored token builds headers from null; otherwise the stored value is decoded before
    // the headers are made.
    val auth = HeaderFactory.createHeaders(if (TextUtils.isEmpty(token)) null else StringUtils.decode(token, false))
    // The call runs before the try block, so an exception thrown by the request itself is not
    // turned into a Failure here.
    val response = apiService.getComments(baseUrl, auth, page, pageSize, parentCommentId)

    try {
        // A successful response with a null body matches neither branch and falls through to the
        // general error at the end.
        if (response.raw().isSuccessful && response.body() != null) {
            val body = response.body() as DomainMappable
            return try {
                // Serializing the body and reading it back as BaseApiDao exposes its data and
                // message fields without knowing the concrete body type; a parse failure lands in
                // the inner catch as a general error.
                val data = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(body), BaseApiDao::class.java) as? BaseApiDao<*>
                if (data != null) {
                    if (data.data != null) {
                        body.mapToDomainModel()

                        Success(body.mapToDomainModel())
                    } else {
                        // With no data, a message containing Success still counts as success,
                        // while any other non-empty message becomes the failure text shown to the
                        // user.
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
                // and the caller gets the session-expired message instead of the server's.
                PrefsUtil.migrateLegacyKeys()
                PrefsUtil.clearDefaultPreferences()
                return Failure(HttpError(Throwable(ErrorMessages.sessionExpiredError())))
            }

            var message = ErrorMessages.generalError()
            try {
                // The JSON here comes from the HttpError built above, not from the error body, so
                // the detail message read back is the HTTP status message.
                val errorResponse = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(httpError), BaseErrorResponseDao::class.java) as BaseErrorResponseDao
                if (errorResponse.throwable != null && !TextUtils.isEmpty(errorResponse.throwable!!.detailMessage)) {
                    message = "" + errorResponse.throwable!!.detailMessage
                    // Messages mentioning .exception or .java look like internal class names and
                    // are replaced with the general error text.
                    if (TextUtils.isEmpty(message) || StringUtils2.contains("$message", ".exception", true) || StringUtils2.contains("$message", ".java", true)) {
                        message = ErrorMessages.generalError()
                    }
                }
            } catch (ignored: Exception) {
            }

            return Failure(HttpError(Throwable(message)))
        }
    } catch (e: Exception) {
        // Exceptions thrown while handling the response keep their own message unless it mentions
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
