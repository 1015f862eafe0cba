/*
 * Posts a JSON RequestBody to the ticket-category create endpoint with auth headers and converts
 * the reply into an untyped Result2 that carries a Boolean on success. Unlike the blog requests,
 * the call runs inside the outer try, so a thrown request error also becomes a Failure. The body
 * is read as BaseApiDao and checked for null data first, and then the same message, errors-list
 * and generic fallbacks apply. An error body uses the response's code and message, and a 401 also
 * clears stored preferences.
 */
package app.blog3

import android.text.TextUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import app.cache.StringIds
import app.config2.PrefsUtil
import app.endpoints.ApiEndpoints
import common.result.Failure
import common.result.Result2
import common.result.Success
import okhttp3.RequestBody
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import app.text.StringUtils

class BooleanRequestLambda(private val owner: BlogRepository, private val request: RequestBody) {
    suspend operator fun invoke(): Result2 {
        val endpoint = ApiEndpoints.ticketCategoryCreateUrl
        val storedValue = PrefsUtil.getPreference("5v4629NQhg")
        // An empty or missing stored value passes null to authHeaders instead of a processed
        // value.
        val headers =
            HeaderFactory.authHeaders(if (TextUtils.isEmpty(storedValue)) null else StringUtils.processValue(storedValue, false), true)
        try {
            // This call is inside the try, so an exception thrown here ends in the outer catch as
            // a Failure.
            val response = owner.blogApi.postJson(endpoint, headers, request)
            if (response.isSuccessful && response.body() != null) {
                try {
                    val apiResponse =
                        ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(response.body()), BaseApiDao::class.java)
                    return if (apiResponse != null) {
                        // Null data is handled first: a non-empty message takes priority over the
                        // errors list, and the errors list takes priority over the generic error.
                        if (apiResponse.data == null) {
                            if (!TextUtils.isEmpty(apiResponse.message)) {
                                val msg = "" + apiResponse.message
                                val errorMsg = if (msg.contains(".exception", true) ||
                                    msg.contains(".java", true)
                                ) {
                                    ErrorMessages.genericError()
                                } else {
                                    msg
                                }
                                // A case-sensitive match on the marker phrase swaps in a localized
                                // string: number-not-found when 'number not valid' also appears,
                                // otherwise the failed message.
                                val errorMsgResult = if (errorMsg.contains("Super WhatsApp", false)) {
                                    if (errorMsg.contains("number not valid", false)) {
                                        ValdevelApp.application!!.getString(StringIds.error_message_superwa_number_not_found)
                                    } else {
                                        ValdevelApp.application!!.getString(StringIds.error_message_superwa_failed)
                                    }
                                } else {
                                    errorMsg
                                }
                                Failure(HttpError(Throwable(errorMsgResult)))
                            } else if (apiResponse.errors != null) {
                                val errors: List<BaseErrorDao?> = apiResponse.errors!!
                                val errorMessages: MutableCollection<String?> = ArrayList<String?>()
                                // Each element is asserted non-null, so a null entry throws and
                                // the catch below returns the generic error; non-null messages are
                                // joined as 'A, B'.
                                for (error in errors) {
                                    if (error!!.message != null) {
                                        errorMessages.add(error.message)
                                    }
                                }
                                Failure(HttpError(Throwable(errorMessages.joinToString(", "))))
                            } else {
                                Failure(HttpError(Throwable(ErrorMessages.genericError())))
                            }
                        } else {
                            val message = apiResponse.message
                            // With data present, a message containing '.exception' or '.java' in
                            // any case still yields the generic error.
                            if ((!TextUtils.isEmpty(message) &&
                                    ("" + message).contains(".exception", true)) ||
                                ("" + message).contains(".java", true)
                            ) {
                                Failure(HttpError(Throwable(ErrorMessages.genericError())))
                            } else {
                                // A mapped value that is not a Boolean throws ClassCastException,
                                // which is caught below as the generic error.
                                val domainModel = response.body()!!.mapToDomainModel() as Boolean
                                Success(domainModel)
                            }
                        }
                    } else Failure(HttpError(Throwable(ErrorMessages.genericError())))
                } catch (e: Exception) {
                    return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                }
            }

            // A failed response without an errorBody skips this block and reaches the generic
            // error at the end.
            if (!response.isSuccessful && response.errorBody() != null) {
                val httpError = HttpError(Throwable(response.message()), response.code())
                // A 401 migrates legacy keys, clears the default preferences and returns
                // session-expired before any body parsing.
                if (httpError.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
                }
                var errorMsg: String? = ErrorMessages.genericError()
                try {
                    // Reading the serialized HttpError back exposes throwable.detailMessage, built
                    // from response.message(). If that value is non-empty and free of '.exception'
                    // and '.java', it replaces the generic default. A parse exception leaves
                    // errorMsg as it was.
                    val errorResponse =
                        ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(httpError), BaseErrorResponseDao::class.java)
                    if (errorResponse != null && errorResponse.throwable != null &&
                        !TextUtils.isEmpty(errorResponse.throwable!!.detailMessage)
                    ) {
                        errorMsg = errorResponse.throwable!!.detailMessage
                        if (TextUtils.isEmpty(errorMsg) ||
                            ("" + errorMsg).contains(".exception", true) ||
                            ("" + errorMsg).contains(".java", true)
                        ) {
                            errorMsg = ErrorMessages.genericError()
                        }
                    }
                } catch (ignored: Exception) {
                }
                return Failure(HttpError(Throwable(errorMsg)))
            }
        } catch (e: Exception) {
            // Exceptions from the request or from the handling keep their message unless it
            // contains '.exception' or '.java'.
            return Failure(
                HttpError(
                    Throwable(
                        if (StringUtils.contains(e.message, ".exception", true) ||
                            StringUtils.contains(e.message, ".java", true)
                        ) {
                            ErrorMessages.genericError()
                        } else {
                            e.message
                        }
                    )
                )
            )
        }
        // Reached for a successful response with a null body, or a failed one with no errorBody.
        return Failure(HttpError(Throwable(ErrorMessages.genericError())))
    }
}
