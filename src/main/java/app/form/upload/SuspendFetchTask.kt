/*
 * Sends a page-numbered request to the notification list endpoint and reduces the response to a
 * Success or a Failure holding an HttpError. Headers come from the stored bearer token, and the
 * reply is then read through three paths: a usable body, an error body, or an exception raised
 * while reading either one. When the body maps to a Boolean, stored preferences matched by the
 * citizen and employee notification URLs are removed before the result is returned. A 401 status
 * clears preferences and replaces the reply with the unauthorized message.
 */
package app.form.upload

import ticket.TicketRepository
import android.text.TextUtils
import app.config2.PrefsUtil
import app.text.StringUtils
import app.firestore.HeaderFactory
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Success
import java.net.HttpURLConnection
import app.errors.ErrorMessages
import app.text.StringUtils2
import ticket.TicketApi

class SuspendFetchTask(
    private val service: TicketRepository,
    private val page: Int
) {
    /**
     * Callers receive Any and must tell Success from Failure themselves. Because the service call
     * happens before the try, an exception thrown by the request escapes this method instead of
     * turning into a Failure.
     */
    suspend operator fun invoke(): Any {
        val url = TicketApi.readNotificationsUrl
        val bearerToken =
            PrefsUtil.getPreference("5v4629NQhg")

        // An empty or missing token gives null headers input; otherwise the token goes through
        // StringUtils.encode with false first.
        val headers =
            HeaderFactory.buildHeaders(
                if (TextUtils.isEmpty(bearerToken))
                    null
                else
                    StringUtils.encode(bearerToken, false)
            )

        val response = service.preferences.deleteNotification(url, headers, page)
        try {
            val info = response.raw()
            if (info.isSuccessful && response.body() != null) {
                val result = response.body()
                try {
                    // The round trip through Gson into BaseApiDao is only used to read data and
                    // message; the returned model is still mapped from result.
                    val element = ValdevelApp.gson.toJson(result)
                    val data = ValdevelApp.gson.fromJson(element, BaseApiDao::class.java) as BaseApiDao<*>?
                    if (data != null) {
                        if (data.data != null) {
                            // the mapped model has to be a Boolean, otherwise the generic error is returned
                            result!!.mapToDomainModel() as Boolean
                            // These run only once the Boolean cast has passed, so any other model
                            // type leaves the stored entries in place and drops into the catch
                            // with the generic error.
                            PrefsUtil.removePreferencesContaining(TicketApi.citizenNotificationsUrl)
                            PrefsUtil.removePreferencesContaining(TicketApi.employeeNotificationsUrl)
                            return Success(result.mapToDomainModel() as Boolean)
                        }
                        // A null data field with a message equal to Success, per equalsText, is
                        // still a success; any other message text becomes the failure text.
                        if (!TextUtils.isEmpty(data.message)) {
                            val errorMs = "" + data.message
                            if (StringUtils2.equalsText(errorMs, "Success", true)) {
                                // A null mapped model is reported as false, so the Success value
                                // is never null.
                                return Success(result!!.mapToDomainModel() ?: false)
                            }
                            return Failure(
                                HttpError(
                                    Throwable(
                                        errorMs
                                    )
                                )
                            )
                        } else {
                            return Failure(
                                HttpError(
                                    Throwable(
                                        ErrorMessages.genericErrorMessage()
                                    )
                                )
                            )
                        }
                    } else return Failure(
                        HttpError(
                            Throwable(
                                ErrorMessages.genericErrorMessage()
                            )
                        )
                    )
                } catch (_: Exception) {
                    // Failures while re-serialising, casting or mapping all end here and return
                    // only the generic text.
                    return Failure(
                        HttpError(
                            Throwable(
                                ErrorMessages.genericErrorMessage()
                            )
                        )
                    )
                }
            }

            if (!info.isSuccessful && response.errorBody() != null) {
                val errorResponse = HttpError(Throwable(info.message), info.code)

                // For 401, migrateLegacyKeys runs first and clearDefaultPreferences second, and no
                // server text is shown.
                if (errorResponse.errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(
                        HttpError(
                            Throwable(
                                ErrorMessages.unauthorizedMessage()
                            )
                        )
                    )
                }
                // The generic message stays unless a non-empty detail message is read back from
                // the serialised HttpError and is not equal to .exception or .java; a parse error
                // also leaves the generic text.
                var errorMs = ErrorMessages.genericErrorMessage()
                try {
                    val element = errorResponse.let { ValdevelApp.gson.toJson(it) }
                    val data =
                        ValdevelApp.gson.fromJson(element, BaseErrorResponseDao::class.java) as BaseErrorResponseDao
                    val throwable = data.throwable
                    if (throwable != null) {
                        if (!TextUtils.isEmpty(throwable.detailMessage)) {
                            errorMs = "" + throwable.detailMessage
                            if (TextUtils.isEmpty(errorMs) || StringUtils2.equalsText(
                                    "" + errorMs,
                                    ".exception",
                                    true
                                ) || StringUtils2.equalsText("" + errorMs, ".java", true)
                            ) {
                                errorMs = ErrorMessages.genericErrorMessage()
                            }
                        }
                    }
                } catch (_: Exception) {
                }
                return Failure(HttpError(Throwable(errorMs)))
            }
        } catch (e: Exception) {
            val errorMs = e.message
            // Exception text that contains .exception or .java is hidden behind the generic
            // message; for example, Foo.java:10 is hidden, while an ordinary sentence is returned
            // as it is.
            val msg = if (StringUtils.containsText(
                    errorMs,
                    ".exception",
                    true
                ) || StringUtils.containsText(errorMs, ".java", true)
            ) {
                ErrorMessages.genericErrorMessage()
            } else {
                errorMs
            }
            return Failure(HttpError(Throwable(msg)))
        }
        // Reached for a successful response without a body, or an unsuccessful one without an
        // error body.
        return Failure(HttpError(Throwable(ErrorMessages.genericErrorMessage())))
    }
}
