/*
 * Posts login parameters and a prepared request body to the login URL and converts the response
 * into a Result2. A body whose envelope carries data becomes a success holding the mapped login
 * domain object. An envelope message, with Super WhatsApp cases mapped to localized strings, or an
 * error list becomes a failure. A non-successful status yields the status reason text, or for 401
 * clears default preferences and returns the unauthorized message. Text containing ".exception" or
 * ".java" is replaced by the generic error in the message, status and exception paths.
 */
package app.api

import common.result.Result2
import app.auth.ApiConstants
import app.cache.StringIds
import app.config2.PrefsUtil
import app.text.StringUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_user.data.LoginDomainDao
import common.result.Failure
import common.result.Success
import okhttp3.RequestBody
import android.text.TextUtils
import app.errors.ErrorMessages

/**
 * The caller builds both params and body; this class sends them unchanged.
 */
class SubmitLambda(
    private val repository: UserApiService,
    private val params: HashMap<String, String>,
    private val body: RequestBody,
) {
    suspend operator fun invoke(): Result2 {
        // Submit to backend
        val response = repository.client.postLogin(ApiConstants.loginUrl, params, body)

        // handle if no error
        try {
            if (response.isSuccessful && response.body() != null) {
                val successResponse = response.body()!!

                try {
                    // A JSON round trip into BaseApiDao gives uniform access to the data, message
                    // and errors fields of the login body.
                    val json = ValdevelApp.gson.toJson(successResponse)
                    val dao = ValdevelApp.gson.fromJson(json, BaseApiDao::class.java)

                    val result = if (dao != null) {
                        when {
                            // Checked first, so data wins over any message or errors in the same
                            // body.
                            dao.data != null -> {
                                val exception = dao.message
                                if (!TextUtils.isEmpty(exception) && "$exception".contains(".exception", true) || "$exception".contains(".java", true)) {
                                    Failure(HttpError(Throwable(ErrorMessages.genericError())))
                                } else {
                                    // The cast throws when the mapped model is not a
                                    // LoginDomainDao, which sends control to the inner catch and
                                    // its generic error.
                                    val result = successResponse.mapToDomainModel() as LoginDomainDao
                                    Success(successResponse.mapToDomainModel()!!)
                                }
                            }
                            !TextUtils.isEmpty(dao.message) -> {
                                var exception = "${dao.message}"
                                if (exception.contains(".exception", true) || exception.contains(".java", true)) {
                                    exception = ErrorMessages.genericError()
                                }
                                // A message naming Super WhatsApp is replaced by a localized
                                // string: the number-not-found text when it also says "number not
                                // valid", otherwise the Super WhatsApp failure text.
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
                                val arrMsg = mutableListOf<String>()
                                // Only non-null messages are joined; for example "p", null, "q"
                                // give "p, q".
                                for (err in dao.errors!!) {
                                    val message = err.message
                                    if (message != null) arrMsg.add(message)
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
                    // Exceptions while mapping or building the result become the generic error.
                    return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                }
            } else {
                // Reached when response.isSuccessful is false or response.body() is null. Without response.errorBody()
                // as well, it falls through to the generic error below.
                if (response.isSuccessful == false && response.errorBody() != null) {
                    // Uses the HTTP status reason and code; the error body's content is not
                    // parsed.
                    val rawResult = HttpError(Throwable(response.message()), response.code())

                    val finalResult: HttpError = rawResult
                    var errorMsg: String? = ErrorMessages.genericError()

                    // On 401, migrateLegacyKeys runs, then default preferences are cleared, and
                    // the unauthorized message is returned.
                    if (finalResult.errorCode == 401) {
                        PrefsUtil.migrateLegacyKeys()
                        PrefsUtil.clearDefaultPreferences()
                        return Failure(HttpError(Throwable(ErrorMessages.unauthorizedError())))
                    } else {
                        try {
                            // Reading the serialized HttpError back as BaseErrorResponseDao
                            // reaches the Throwable's detailMessage, which is the status reason;
                            // for example a 500 with reason "Server Error" gives that text.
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

                        // errorMsg is still the generic message when the reason is empty or the
                        // conversion threw.
                        return Failure(HttpError(Throwable(errorMsg)))
                    }
                }
                return Failure(HttpError(Throwable(ErrorMessages.genericError())))
            }

        } catch (e: Exception) {
            // Any exception while handling the response ends here; its message is kept unless it
            // contains ".exception" or ".java", ignoring case.
            var exception = e.message
            if (StringUtils.containsText(exception, ".exception", true) || StringUtils.containsText(exception, ".java", true)) {
                exception = ErrorMessages.genericError()
            }
            return Failure(HttpError(Throwable(exception)))
        }
    }
}
