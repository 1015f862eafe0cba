/*
 * Fetches OTP type data for one type key and turns the HTTP response into a Result2. A successful
 * body is read through a generic envelope. When the envelope carries data, the mapped domain
 * object is cached with an expiry under the key, its type and description are written to default
 * preferences, and a success is returned. Otherwise the message or error list becomes a failure.
 * Non-successful statuses become failures, and a 401 also clears default preferences; text that
 * looks like Java exception output is swapped for the generic error.
 */
package app.api

import common.result.Result2
import app.auth.ApiConfig
import app.cache.CacheHelper
import app.cache.StringIds
import app.config2.PrefsUtil
import app.text.StringUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_user.data.WaOtpTypeDomainDao
import common.result.Failure
import common.result.Success
import android.text.TextUtils
import app.errors.ErrorMessages

class OtpTypeLambda(
    private val repository: MembershipUserSync,
    private val otpType: String,
) {
    suspend operator fun invoke(): Result2 {
        // This call sits outside both try blocks, so an exception it throws reaches the caller
        // instead of becoming a Failure.
        val response = repository.apiService.getOtpType(otpType)
        try {
            if (response.isSuccessful && response.body() != null) {
                val successResponse = response.body()!!

                try {
                    // Round-tripping the body through Gson into BaseApiDao exposes its data,
                    // message and errors fields whatever concrete type the body has.
                    val json = ValdevelApp.gson.toJson(successResponse)
                    val dao = ValdevelApp.gson.fromJson(json, BaseApiDao::class.java)

                    val result = if (dao != null) {
                        when {
                            // Branch order decides the outcome: a body with data is handled here
                            // even if it also has a message or errors, and the message is checked
                            // before the error list.
                            dao.data != null -> {
                                val exception = dao.message
                                if (!TextUtils.isEmpty(exception) && "$exception".contains(".exception", true) || "$exception".contains(".java", true)) {
                                    Failure(HttpError(Throwable(ErrorMessages.genericError())))
                                } else {
                                    // Cache OTP type data
                                    val daoTyped = successResponse.mapToDomainModel() as WaOtpTypeDomainDao
                                    // The cast above throws if the mapped model is not a
                                    // WaOtpTypeDomainDao; the inner catch then returns the generic
                                    // error, and nothing is cached.
                                    val daoJsonStr = ValdevelApp.gson.toJson(daoTyped)
                                    // Keyed by otpType, so each type key keeps its own cached JSON
                                    // copy of the domain object.
                                    CacheHelper.saveWithExpiry(
                                        11,
                                        1,
                                        otpType,
                                        daoJsonStr
                                    )

                                    // Save otp type/desc to PrefsUtil
                                    PrefsUtil.putDefaultPreference(ApiConfig.waOtpTypeKey, "${daoTyped.type}")
                                    // The type above is stored through a string template, so a
                                    // null type is saved as the text "null"; desc is stored as it
                                    // is.
                                    PrefsUtil.putDefaultPreference(ApiConfig.waOtpDescKey, daoTyped.desc)

                                    Success(successResponse.mapToDomainModel()!!)
                                }
                            }
                            !TextUtils.isEmpty(dao.message) -> {
                                var exception = "${dao.message}"
                                if (exception.contains(".exception", true) || exception.contains(".java", true)) {
                                    exception = ErrorMessages.genericError()
                                }
                                // Super WhatsApp messages are swapped for localized strings: for
                                // example "Super WhatsApp number not valid" gives the
                                // number-not-found text, and any other Super WhatsApp message
                                // gives the generic Super WhatsApp failure text.
                                if (exception.contains("Super WhatsApp")) {
                                    if (exception.contains("number not valid")) {
                                        exception = ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found)
                                    } else {
                                        exception = ValdevelApp.application.getString(StringIds.error_message_superwa_failed)
                                    }
                                }
                                Failure(HttpError(Throwable(exception)))
                            }
                            dao.errors != null -> {
                                val arrMsg: MutableList<String> = ArrayList()
                                // Only non-null messages are kept; for example messages "a", null
                                // and "b" give "a, b", and a list with no messages gives an empty
                                // error text.
                                for (err in dao.errors!!) {
                                    val message = err.message
                                    if (message != null) {
                                        arrMsg.add(message)
                                    }
                                }
                                Failure(HttpError(Throwable(arrMsg.joinToString(", "))))
                            }
                            else -> {
                                Failure(HttpError(Throwable(ErrorMessages.genericError())))
                            }
                        }
                    } else {
                        Failure(HttpError(Throwable(ErrorMessages.genericError())))
                    }

                    return result
                } catch (e: Exception) {
                    // Any exception during the Gson conversion, the cast, caching or the
                    // preference writes ends here as the generic error.
                    return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                }
            } else {
                // Needs both a non-success status and an error body; any other combination falls
                // through to the generic failure at the end of this branch.
                if (response.isSuccessful == false && response.errorBody() != null) {
                    // Built from the HTTP status reason text and code only; the contents of the
                    // error body are not read.
                    val rawResult = HttpError(Throwable(response.message()), response.code())

                    val finalResult: HttpError = rawResult
                    var errorMsg: String? = ErrorMessages.genericError()

                    // On 401 the code runs migrateLegacyKeys, then clears default preferences, and
                    // returns the unauthorized message instead of any server text.
                    if (finalResult.errorCode == 401) {
                        PrefsUtil.migrateLegacyKeys()
                        PrefsUtil.clearDefaultPreferences()
                        return Failure(HttpError(Throwable(ErrorMessages.unauthorizedError())))
                    } else {
                        try {
                            // Serializing the HttpError and reading it back as
                            // BaseErrorResponseDao exposes the wrapped Throwable's detailMessage,
                            // which is the status reason; for example "Not Found" becomes the
                            // message of a 404 failure.
                            val json = ValdevelApp.gson.toJson(finalResult)
                            val dao = ValdevelApp.gson.fromJson(json, BaseErrorResponseDao::class.java)
                            if (dao.throwable != null && !TextUtils.isEmpty(dao.throwable!!.detailMessage)) {
                                errorMsg = dao.throwable!!.detailMessage
                                if (TextUtils.isEmpty(errorMsg) || "$errorMsg".contains(".exception", true) || "$errorMsg".contains(".java", true)) {
                                    errorMsg = ErrorMessages.genericError()
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                        // If the reason text is empty or the conversion throws, errorMsg keeps the
                        // generic message set before the try.
                        return Failure(HttpError(Throwable(errorMsg)))
                    }
                }
                return Failure(HttpError(Throwable(ErrorMessages.genericError())))
            }
        } catch (e: Exception) {
            // Any exception from reading the response lands here; its message is kept unless it
            // contains ".exception" or ".java", ignoring case.
            var exception = e.message
            if (StringUtils.containsText(exception, ".exception", true) || StringUtils.containsText(exception, ".java", true)) {
                exception = ErrorMessages.genericError()
            }
            return Failure(HttpError(Throwable(exception)))
        }
    }
}
