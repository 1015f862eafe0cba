/*
 * Posts a paged form query (page, pageSize and a request body) through repository.preferences and
 * turns the response into a Result2. The URL comes from TicketApi, and the headers come from
 * HeaderFactory.createHeaders using the stored preference, which is decoded only when present. A
 * successful body is converted to BaseApiDao with Gson to choose between its mapped domain model
 * and its message. An error response yields a filtered message, and a 401 resets preferences
 * first. Only the handling of the response is wrapped in try, so the request call's own exceptions
 * propagate.
 */
package app.form.upload

import ticket.TicketRepository
import android.text.TextUtils
import app.cache.DomainMappable
import app.config2.PrefsUtil
import app.text.StringUtils
import app.firestore.HeaderFactory
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.errors.ErrorMessages
import okhttp3.RequestBody
import app.text.StringUtils2
import ticket.TicketApi

/**
 * Page, pageSize and requestBody are fixed at construction and sent unchanged on every invoke.
 */
class FetchPageLambda(
    private val repository: TicketRepository,
    private val page: Int,
    private val pageSize: Int,
    private val requestBody: RequestBody
) {

    suspend operator fun invoke(): Result2 {
        val url = TicketApi.getFormQueryUrl()

        // An empty stored value gives null to createHeaders, and any other value is first passed
        // through StringUtils.decode with false.
        val storedValue = PrefsUtil.getPreference("5v4629NQhg")
        val headerValue = if (TextUtils.isEmpty(storedValue)) null else StringUtils.decode(storedValue, false)

        val headers = HeaderFactory.createHeaders(headerValue)

        // Called outside the try, so a thrown network error is not mapped to a Failure here.
        val mResponse = repository.preferences.listPrivaRa(url, headers, page, pageSize, requestBody)

        try {
            val result = mResponse.raw()

            if (result.isSuccessful && mResponse.body() != null) {
                val resourceWrapperDao = mResponse.body() as DomainMappable?
                try {
                    // The Gson serialize-then-parse step reads the body as BaseApiDao so data and
                    // message can be checked; any exception in this block returns the generic
                    // error.
                    val baseApiDao = ValdevelApp.gson
                        .fromJson(
                            ValdevelApp.gson.toJson(resourceWrapperDao),
                            BaseApiDao::class.java
                        )

                    // When the parse yields null, neither branch returns and invoke ends with the
                    // generic failure at its last line.
                    if (baseApiDao != null) {
                        if (baseApiDao.data != null) {
                            val result = resourceWrapperDao!!.mapToDomainModel()
                            return Success(resourceWrapperDao.mapToDomainModel())
                        }

                        // A body without data still succeeds when its message contains "Success";
                        // any other non-empty message, for example "Page out of range", becomes
                        // the failure text.
                        if (!TextUtils.isEmpty(baseApiDao.message)) {
                            val msg = "" + baseApiDao.message

                            if (StringUtils2.contains(msg, "Success", true)) {
                                return Success(resourceWrapperDao!!.mapToDomainModel())
                            }

                            return Failure(HttpError(Throwable(msg)))
                        }

                        return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                    }
                } catch (e: Exception) {
                    return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                }
            }

            if (!result.isSuccessful && mResponse.errorBody() != null) {
                val e = HttpError(Throwable(result.message), result.code)

                // A 401 runs migrateLegacyKeys and then clearDefaultPreferences before returning
                // the session-expired message.
                if (e.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()

                    return Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
                }

                var message = ErrorMessages.genericError()

                try {
                    // The HttpError is serialized and read back as BaseErrorResponseDao to get its
                    // throwable's detailMessage; a parse error leaves the generic message in
                    // place.
                    val errorDao = ValdevelApp.gson
                        .fromJson(
                            ValdevelApp.gson.toJson(e),
                            BaseErrorResponseDao::class.java
                        )
                    if (errorDao.throwable != null &&
                        !TextUtils.isEmpty(errorDao.throwable!!.detailMessage)
                    ) {
                        message = "" + errorDao.throwable!!.detailMessage
                        // Messages that mention ".exception" or ".java" are replaced by the
                        // generic text so internal class names are not shown.
                        if (TextUtils.isEmpty(message) ||
                            StringUtils2.contains(
                                "" + message,
                                ".exception",
                                true
                            ) ||
                            StringUtils2.contains(
                                "" + message,
                                ".java",
                                true
                            )
                        ) {
                            message = ErrorMessages.genericError()
                        }
                    }
                } catch (_: Exception) {
                }

                return Failure(HttpError(Throwable(message)))
            }
        } catch (e: Exception) {
            // Exceptions from reading the response are filtered the same way; for example
            // "com.x.ParseException" becomes the generic message.
            val message = e.message
            val errMessage = if (StringUtils.contains(message, ".exception", true) ||
                StringUtils.contains(message, ".java", true)
            ) ErrorMessages.genericError() else message
            return Failure(HttpError(Throwable(errMessage)))
        }

        return Failure(HttpError(Throwable(ErrorMessages.genericError())))
    }
}
