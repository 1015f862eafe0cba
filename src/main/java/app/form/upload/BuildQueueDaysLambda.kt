/*
 * Fetches the holiday dates for serviceId and, on success, builds dayCount QueueDaysDomainDao
 * entries into the caller's days list, marking holidays with TicketApi.statusFour. Results reach
 * the caller both as the returned Result2 and through the shared successFlag and days list. Error
 * handling checks data first, then message, then errors, then HTTP failure, with a 401 clearing
 * preferences.
 */
package app.form.upload

import ticket.TicketRepository
import android.text.TextUtils
import app.cache.StringIds
import app.config2.PrefsUtil
import app.text.StringUtils
import app.endpoints.ApiEndpoints
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import co.id.valdevel.domain_garrodor.data.QueueDaysDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Result2
import common.result.Success
import ticket.TicketApi
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

// Loads the listed dates and fills days with one entry per day, starting today, for dayCount days
internal class BuildQueueDaysLambda(
    private val repository: TicketRepository,
    private val serviceId: Int,
    private val successFlag: Ref.BooleanRef,
    private val dayCount: Int,
    private val days: ArrayList<QueueDaysDomainDao>
) : suspend () -> Result2 {
    override suspend fun invoke(): Result2 {
        val token = PrefsUtil.getPreference("5v4629NQhg")
        val header = HeaderFactory.buildHeaders(
            if (TextUtils.isEmpty(token)) null
            else StringUtils.decode(token, false), true
        )
        // Runs outside the try, so an exception from the request propagates to the caller.
        val pairResult = repository.preferences.getHolidays(TicketApi.holidayConfigUrl, header, serviceId)
        try {
            val httpResponse = pairResult.raw()
            val responseDao = pairResult.body()
            if (httpResponse.isSuccessful && responseDao != null) {
                var message = ""
                try {
                    val baseResponse = ValdevelApp.gson.fromJson<BaseApiDao<*>>(
                        ValdevelApp.gson.toJson(responseDao), BaseApiDao::class.java
                    )
                    if (baseResponse == null) return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                    if (baseResponse.data != null) {
                        if (!TextUtils.isEmpty(baseResponse.message)) {
                            message = "" + baseResponse.message
                        }
                        // Data with a message mentioning .exception or .java, ignoring case, still
                        // fails; then no days are built and successFlag is untouched.
                        return if (message.contains(".exception", true) || message.contains(
                                ".java",
                                true
                            )
                        ) {
                            Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                        } else {
                            // The element type is not checked by this cast. A body that does not
                            // map to a List throws here, the catch returns the default message,
                            // and successFlag stays false.
                            val holidays = responseDao.mapToDomainModel() as List<String>
                            // Only ever set to true and never reset at the start, so a flag that
                            // was already true stays true even if this call fails.
                            successFlag.element = true
                            // days is appended to and never cleared here, so running twice on the
                            // same list adds another dayCount entries. A dayCount of zero or less
                            // adds none but still returns Success.
                            for (k in 0 until dayCount) {
                                // A fresh Calendar on each pass keeps the offset relative to today
                                // rather than cumulative: k = 2 always means two days from now.
                                val calendar = Calendar.getInstance()
                                // Field 5 is Calendar.DATE, so this moves the date forward by k
                                // days, rolling over month and year ends.
                                calendar.add(5, k)
                                // Field 7 is Calendar.DAY_OF_WEEK, 1 for Sunday to 7 for Saturday.
                                // Subtracting 1 gives a 0..6 index into a Sunday-first name list;
                                // a Wednesday gives 3.
                                val dayOfWeek = calendar[7] - 1
                                val queueDay = QueueDaysDomainDao()
                                // This yyyy-MM-dd text is also the key compared against the
                                // holiday list, so holiday strings must match it exactly,
                                // including zero padding.
                                val fullDate = SimpleDateFormat(
                                    "yyyy-MM-dd",
                                    Locale("id", "ID")
                                ).format(calendar.time)
                                queueDay.fullDate = fullDate
                                // Indonesian month names are cut to three letters and uppercased,
                                // e.g. "Agustus" becomes "AGU".
                                queueDay.month =
                                    SimpleDateFormat("MMMM", Locale("id", "ID")).format(calendar.time).substring(
                                        0,
                                        3
                                    ).uppercase(Locale.ROOT)
                                queueDay.date =
                                    SimpleDateFormat(
                                        "dd",
                                        Locale("id", "ID")
                                    ).format(calendar.time)
                                // A day name shorter than three characters makes substring throw.
                                // The catch then returns the default message, leaving days partly
                                // filled.
                                queueDay.days =
                                    ApiEndpoints.dayNamesSundayFirst[dayOfWeek].substring(
                                        0,
                                        3
                                    ).uppercase(Locale.ROOT)
                                // Exact string match on fullDate; days not listed get status 0.
                                queueDay.status = if (!holidays.isEmpty() && holidays.contains(fullDate)) TicketApi.statusFour else 0
                                days.add(queueDay)
                            }
                            // Maps the body a second time for the returned value; !! throws on a
                            // null model, and the catch turns that into the default message.
                            Success(responseDao.mapToDomainModel()!!)
                        }
                    }
                    // Reached only when data is null; the message becomes the failure text after
                    // the .exception/.java substitution and the same phrase remapping.
                    if (!TextUtils.isEmpty(baseResponse.message)) {
                        var errorMessage = "" + baseResponse.message
                        if (errorMessage.contains(".exception", true) || errorMessage.contains(".java", true)) {
                            errorMessage = ErrorMessages.defaultMessage()
                        }
                        if (errorMessage.contains("Super WhatsApp")) {
                            errorMessage = if (errorMessage.contains("number not valid")) {
                                ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found)
                            } else {
                                ValdevelApp.application.getString(StringIds.error_message_superwa_failed)
                            }
                        }
                        return Failure(HttpError(Throwable(errorMessage)))
                    }
                    if (baseResponse.errors != null) {
                        val messages = ArrayList<String>()
                        for (error in baseResponse.errors as List<BaseErrorDao>) {
                            val errorText = error.message
                            if (errorText != null) {
                                messages.add(errorText)
                            }
                        }
                        return Failure(HttpError(Throwable(messages.joinToString(", "))))
                    }
                    return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                } catch (error: Exception) {
                    return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                }
            }
            if (!httpResponse.isSuccessful && pairResult.errorBody() != null) {
                val errorDao = HttpError(Throwable(httpResponse.message), httpResponse.code)
                // On 401, legacy keys are migrated and default preferences cleared before the
                // session-expired message is returned.
                if (errorDao.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.sessionExpiredMessage())))
                } else {
                    var messageError = ErrorMessages.defaultMessage()
                    try {
                        // The error body is not parsed: the text comes from the HTTP status
                        // message held in errorDao, read back through Gson.
                        val baseError = ValdevelApp.gson.fromJson(
                            ValdevelApp.gson.toJson(errorDao),
                            BaseErrorResponseDao::class.java
                        )
                        if (baseError.throwable != null && !TextUtils.isEmpty(baseError.throwable!!.detailMessage)) {
                            messageError = "" + baseError.throwable!!.detailMessage
                            if (TextUtils.isEmpty(messageError) || ("" + messageError).contains(
                                    ".exception",
                                    true
                                ) || ("" + messageError).contains(".java", true)
                            ) {
                                messageError = ErrorMessages.defaultMessage()
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                    return Failure(HttpError(Throwable(messageError)))
                }
            }
            return Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
        } catch (error: Exception) {
            // The exception's own message is used unless it mentions .exception or .java.
            val fallbackMessage = if (!StringUtils.containsText(error.message, ".exception", true) && !StringUtils.containsText(
                    error.message,
                    ".java",
                    true
                )
            ) error.message else ErrorMessages.defaultMessage()
            return Failure(HttpError(Throwable(fallbackMessage)))
        }
    }
}
