/*
 * Asks the ticket server to cancel one comment by posting a JSON body with status 0 to
 * comments/{id}/cancel, then turns the HTTP response into a Success or a Failure. The base address
 * comes from a stored preference. The token is read from preferences and decoded before it goes
 * into the auth headers. A 401 clears stored preferences and reports an expired session. Other
 * errors are reduced to a message, with technical text hidden.
 */
package app.form.upload

import ticket.TicketRepository
import android.text.TextUtils
import co.id.valdevel.domain_garrodor.data.CommentDomainDao
import com.valdevel.component_base_domain.BooleanDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import common.result.Success
import common.result.Failure
import app.config2.PrefsUtil
import app.firestore.HeaderFactory
import app.cache.DomainMappable
import app.text.StringUtils
import app.errors.ErrorMessages

@Suppress("DEPRECATION")
class CancelCommentCall(
    private val repository: TicketRepository,
    private val comment: CommentDomainDao
) {
    suspend operator fun invoke(): Any {
        val dataResponse = JsonObject().apply {
            addProperty("status", 0)
        }

        val postRequest =
            ValdevelApp.gson.toJson(dataResponse).toRequestBody("application/json".toMediaType())
        val id = comment.id
        var baseUrl = PrefsUtil.getPreference("URL_TARGET_SMARTGOV_LITE")
        // Without a stored target, the host is chosen by the build flavor
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = if ("prod" == "dev") {
                "https://test-ticket-api.portal.example/"
            } else if ("prod" == "demo") {
                "https://demo.api.lite.vendor.example/"
            } else {
                "https://ticket-api.portal.example/"
            }
        }
        // An empty stored token passes null to the header factory rather than decoding an empty
        // string.
        val token = PrefsUtil.getPreference("5v4629NQhg")
        val response = repository.apiService.post("${baseUrl}comments/${id}/cancel",
            HeaderFactory.authHeaders(
                if (TextUtils.isEmpty(token)) null else StringUtils.decodeToken(token, false)
            ), postRequest)
        try {
            // The body is round-tripped through Gson into BaseApiDao only to read its data and
            // message fields. The returned domain result is still mapped from the original body.
            if (response.isSuccessful && response.body() != null) {
                val data = response.body() as DomainMappable
                try {
                    val result = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(data), BaseApiDao::class.java)
                    if (result != null) {
                        if (result.data != null) {
                            (data.mapToDomainModel() as BooleanDomainDao)
                            return Success(data.mapToDomainModel())
                        } else if (!TextUtils.isEmpty(result.message)) {
                            val message = "${result.message}"
                            return if (message.contains("Success", true)) Success(data.mapToDomainModel()) else {
                                Failure(HttpError(Throwable(message)))
                            }
                        } else {
                            return Failure(HttpError(Throwable(ErrorMessages.generalError())))
                        }
                    } else {
                        return Failure(HttpError(Throwable(ErrorMessages.generalError())))
                    }
                } catch (e: Exception) {
                    return Failure(HttpError(Throwable(ErrorMessages.generalError())))
                }
            } else if (!response.isSuccessful && response.errorBody() != null) {
                val error = HttpError(Throwable(response.message()), response.code())
                if (error.errorCode == 401) {
                    // Session expiry is decided here, before any message parsing.
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
                }
                var message = ErrorMessages.generalError()
                try {
                    // The HttpError is serialized and read back as BaseErrorResponseDao to get its
                    // throwable's detailMessage, which holds response.message(). Text naming
                    // .exception or .java is replaced by the general error, and a parse failure
                    // keeps the general error.
                    val errorBody = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(error),
                        BaseErrorResponseDao::class.java)
                    if (errorBody.throwable != null) {
                        if (!TextUtils.isEmpty(errorBody.throwable?.detailMessage)) {
                            message = errorBody.throwable?.detailMessage!!
                            if (TextUtils.isEmpty(message) || "$message".contains(
                                    ".exception",
                                    true) || "$message".contains(".java", true)
                            ) {
                                message = ErrorMessages.generalError()
                            }
                        }
                    }
                } catch (ignore: Exception) {
                }

                return Failure(HttpError(Throwable(message)))
            }
        } catch (e: Exception) {
            // Exceptions raised while reading the response keep their message unless it looks like
            // code. For example, Parser.java:12 contains .java and becomes the general error.
            val message = e.message
            val text =
                if (StringUtils.containsText(message, ".exception", true)
                    || StringUtils.containsText(message, ".java", true)
                ) {
                    ErrorMessages.generalError()
                } else {
                    message
                }

            return Failure(HttpError(Throwable(text)))
        }
        // Reached when a successful response has no body, or a failed one has no error body.
        return Failure(HttpError(Throwable(ErrorMessages.generalError())))
    }
}
