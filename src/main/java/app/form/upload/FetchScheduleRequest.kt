/*
 * Asks the ticket API for current-date schedules filtered by regency and ticket category, then
 * turns the HTTP response into a Result2. A successful body is round-tripped through Gson into
 * BaseApiDao to choose between a mapped list Success and a Failure built from the message or the
 * error list. Failed responses clear stored preferences on 401 and otherwise report the HTTP
 * status message. Messages that mention ".exception" or ".java" are replaced by the default
 * message.
 */
package app.form.upload

import app.text.StringUtils2
import ticket.TicketRepository
import android.text.TextUtils
import app.cache.StringIds
import app.text.StringUtils
import app.firestore.HeaderFactory
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.config2.PrefsUtil
import ticket.TicketApi
import app.errors.ErrorMessages

/**
 * Fetches the queue schedules for a regency and ticket category.
 */
class FetchScheduleRequest(
    private val repository: TicketRepository,
    private val regencyCode: String,
    private val ticketCategoryCode: String,
    private val apiBaseUrl: String
) {
    suspend operator fun invoke(): Result2 {
        val apiServices = repository.preferences
        val url = TicketApi.getCurrentDateSchedulesUrl
        // When the stored value is empty, null goes to the header factory instead of a token
        // resolved through StringUtils.resolveToken.
        val authToken = PrefsUtil.getPreference("5v4629NQhg")
        val headers = 
            HeaderFactory.createHeadersWithOption(if (TextUtils.isEmpty(authToken)) null else StringUtils.resolveToken(authToken, false), true)
        
        // Filters use the field|eq|value form, so regencyCode "3171" yields
        // "antrianschedule.kabupatenkotaid|eq|3171".
        val filterRegency = "antrianschedule.kabupatenkotaid|eq|${regencyCode}"
        val filterTicketCategory = "antrianschedule.ticketcategoryid|eq|${ticketCategoryCode}"

        // This call sits before the try block, so an exception it throws reaches the caller
        // instead of becoming a Failure.
        val apiResponse = apiServices.getQueueSession(
            url,
            headers,
            filterRegency,
            filterTicketCategory,
            apiBaseUrl
        )
        
        return try {
            if (apiResponse.isSuccessful && apiResponse.body() != null) {
                val mappedResponse = apiResponse.body()!!
                try {
                    // Serializing the body and parsing it back as BaseApiDao exposes its data,
                    // message and errors fields; a null parse returns the default Failure straight
                    // from invoke.
                    val baseApiDao = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(mappedResponse), BaseApiDao::class.java) ?: return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                    
                    if (baseApiDao.data != null) {
                        // Even with data present, a message mentioning ".exception" or ".java"
                        // turns the response into the default Failure.
                        if (!TextUtils.isEmpty(baseApiDao.message) &&
                            StringUtils2.contains(("" + baseApiDao.message), ".exception", true) ||
                            StringUtils2.contains(("" + baseApiDao.message), ".java", true)
                        ) {
                            Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                        } else {
                            // The cast throws when the mapped model is not a List, and the inner
                            // catch turns that into the default Failure; the model is then mapped
                            // a second time for the Success.
                            mappedResponse.mapToDomainModel() as List<*>
                            Success(mappedResponse.mapToDomainModel())
                        }
                    } else if (!TextUtils.isEmpty(baseApiDao.message)) {
                        var errorMessage = ("" + baseApiDao.message)
                        if (StringUtils2.contains(errorMessage, ".exception", true) || 
                            StringUtils2.contains(errorMessage, ".java", true)) {
                            errorMessage = ErrorMessages.defaultMessage()
                        }
                        // Super WhatsApp messages become localized strings: one containing "number
                        // not valid" maps to the number-not-found text, any other to the generic
                        // failure text.
                        if (StringUtils2.contains(errorMessage, "Super WhatsApp", false)) {
                            errorMessage = if (StringUtils2.contains(errorMessage, "number not valid", false)) {
                                ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found)
                            } else {
                                ValdevelApp.application.getString(StringIds.error_message_superwa_failed)
                            }
                        }
                        Failure(HttpError(Throwable(errorMessage)))
                    } else if (baseApiDao.errors != null) {
                        // Null messages are skipped and the rest joined with ", ", so errors "A",
                        // null, "B" give "A, B", and all-null errors give an empty message.
                        val errorList = ArrayList<String>()
                        for (errorItem in baseApiDao.errors) {
                            errorItem.message?.let { errorList.add(it) }
                        }
                        Failure(HttpError(Throwable(
                            errorList.joinToString(", ")
                        )))
                    } else {
                        Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                    }
                } catch (ex: Exception) {
                    Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                }
            } else if (!apiResponse.isSuccessful && apiResponse.errorBody() != null) {
                // Only the HTTP status message and code are wrapped; the error body itself is
                // never read.
                val httpError = HttpError(Throwable(apiResponse.message()), apiResponse.code())
                // A 401 migrates legacy preference keys and then clears the default preferences
                // before reporting the unauthorized message.
                if (httpError.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    Failure(HttpError(Throwable(ErrorMessages.unauthorizedMessage())))
                } else {
                    try {
                        // Gson serializes the HttpError's fields, so detailMessage holds the
                        // status text from apiResponse.message(); a code-like value falls back to
                        // the default message.
                        val errorDao = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(httpError), BaseErrorResponseDao::class.java)
                        var message: String = ErrorMessages.defaultMessage()
                        if (errorDao.throwable != null && 
                            !TextUtils.isEmpty(errorDao.throwable!!.detailMessage)) {
                            message = "" + errorDao.throwable!!.detailMessage
                            if (TextUtils.isEmpty(message) || 
                                StringUtils2.contains(("" + message), ".exception", true) || 
                                StringUtils2.contains(("" + message), ".java", true)
                            ) {
                                message = ErrorMessages.defaultMessage()
                            }
                        }
                        Failure(HttpError(Throwable(message)))
                    } catch (ex: Exception) {
                        Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                    }
                }
            } else {
                // Reached for a success without a body or a failure without an error body.
                Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
            }
        } catch (ex: Exception) {
            // Any exception escaping the mapping keeps its own message unless that message
            // mentions ".exception" or ".java".
            var errorMessage = ex.message
            if (StringUtils.containsText(errorMessage, ".exception", true) || 
                StringUtils.containsText(errorMessage, ".java", true)) {
                errorMessage = ErrorMessages.defaultMessage()
            }
            Failure(HttpError(Throwable(errorMessage)))
        }
    }
}
