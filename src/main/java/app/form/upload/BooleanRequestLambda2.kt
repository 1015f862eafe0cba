/*
 * Sends an access request for one page through repository.preferences and reduces the response to
 * a Result2 Success or Failure. invoke gets the URL from TicketApi and builds headers from a
 * stored preference, which is decoded only when non-empty. A successful body is re-read as
 * BaseApiDao through a Gson round trip, and its data or message decides the result. An error body
 * becomes a user-facing message, and a 401 first runs the two PrefsUtil calls. Exceptions raised
 * while reading the response become a Failure, but an exception from the request call itself is
 * not caught here.
 */
package app.form.upload

import ticket.TicketRepository
import android.text.TextUtils
import com.valdevel.component_base_domain.BooleanDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import app.cache.DomainMappable
import app.config2.PrefsUtil
import app.text.StringUtils
import app.firestore.HeaderFactory
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.errors.ErrorMessages
import ticket.TicketApi
import app.text.StringUtils2

/**
 * Holds the repository and page number for one request, and each invoke call sends a fresh request
 * with them.
 */
class BooleanRequestLambda2(
    private val repository: TicketRepository,
    private val page: Int
) {

    suspend operator fun invoke(): Result2 {
        val url = TicketApi.getAccessRequestUrl()

        // StringUtils.decode runs only on a non-empty stored value; an empty or missing value
        // passes null to HeaderFactory.createAccessHeaders.
        val storedValue = PrefsUtil.getPreference("5v4629NQhg")
        val headerValue = if (TextUtils.isEmpty(storedValue)) null else StringUtils.decode(storedValue, false)

        val headers = HeaderFactory.createAccessHeaders(headerValue)

        // This call is outside the try below, so anything it throws reaches the caller instead of
        // being turned into a Failure.
        val mResponse = repository.preferences.requestAccess(url, headers, page)

        try {
            val result = mResponse.raw()

            if (result.isSuccessful && mResponse.body() != null) {
                val resourceWrapperDao = mResponse.body() as DomainMappable?
                try {
                    // Writing the body to JSON and parsing it as BaseApiDao exposes its data and
                    // message fields whatever the body's own type is; any exception here yields
                    // the generic error.
                    val baseApiDao = ValdevelApp.gson
                        .fromJson(
                            ValdevelApp.gson.toJson(resourceWrapperDao),
                            BaseApiDao::class.java
                        )

                    // If the parse gives null, control leaves both blocks and reaches the generic
                    // failure at the end of invoke.
                    if (baseApiDao != null) {
                        if (baseApiDao.data != null) {
                            val dao = resourceWrapperDao!!.mapToDomainModel()

                            return Success(resourceWrapperDao.mapToDomainModel())
                        }

                        // With no data, the message alone decides: text containing "Success" still
                        // maps the body to a Success, while "Quota reached" is returned as the
                        // failure text.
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

                // For a 401 the two PrefsUtil calls run before the session-expired failure is
                // returned, so they are done by the time the caller sees it.
                if (e.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()

                    return Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
                }

                var message = ErrorMessages.genericError()

                try {
                    // Round-trips the HttpError built above into BaseErrorResponseDao to read its
                    // throwable's detailMessage; if parsing fails, the generic message is kept.
                    val errorDao = ValdevelApp.gson
                        .fromJson(
                            ValdevelApp.gson.toJson(e),
                            BaseErrorResponseDao::class.java
                        )

                    if (errorDao.throwable != null &&
                        !TextUtils.isEmpty(errorDao.throwable!!.detailMessage)
                    ) {
                        message = "" + errorDao.throwable!!.detailMessage
                        // Text that names ".exception" or ".java", such as a class name leaking
                        // from the server, is swapped for the generic message.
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
            // The same filter applies to exceptions thrown while reading the response, so a
            // message like "java.io.EOFException" reaches the user only as the generic text.
            val message = e.message
            val errMessage = if (StringUtils.contains(message, ".exception", true) ||
                StringUtils.contains(message, ".java", true)
            ) ErrorMessages.genericError() else message
            return Failure(HttpError(Throwable(errMessage)))
        }

        return Failure(HttpError(Throwable(ErrorMessages.genericError())))
    }
}
