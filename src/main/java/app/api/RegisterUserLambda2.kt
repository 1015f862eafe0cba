/*
 * Registers a user: builds a JSON body from phone, email, full name, optional password and device
 * id, POSTs it with generated headers plus the app code, and turns the response into a Result2. A
 * successful body is read again as BaseApiDao; present data gives Success, otherwise its message
 * or error list becomes a Failure. Unsuccessful responses give a session-expired failure for 401,
 * after stored preferences are cleared, and a parsed or generic message otherwise. Any message
 * containing ".exception" or ".java", in any case, is replaced by the generic error text. Paths
 * that match none of these end as a generic failure.
 */
package app.api

import android.text.TextUtils
import app.auth.ApiConstants
import app.cache.StringIds
import app.config2.AppHelper
import app.config2.PrefsUtil
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import app.text.StringUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Result2
import common.result.Success
import java.net.HttpURLConnection
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class RegisterUserLambda2( val phone: String, val email: String, val fullName: String, val password: String?, val repository: UserApiService) {
    suspend operator fun invoke(): Result2 {
        val jsonUserMap = JSONObject()
        val jsonPhone = JSONObject()
        // The phone goes into a one-element userProfiles array, e.g.
        // "userProfiles":[{"noTelp":"0812"}].
        val jsonPhoneArr = JSONArray()
        jsonPhone.put("noTelp", phone)
        jsonPhoneArr.put(jsonPhone)
        jsonUserMap.put("email", email)
        // The email is sent twice, as both email and userName.
        jsonUserMap.put("userName", email)
        jsonUserMap.put("fullName", fullName)
        // When password is null, the key is left out of the body instead of being sent as null.
        if (password != null) jsonUserMap.put("password", password)
        jsonUserMap.put("userProfiles", jsonPhoneArr)
        jsonUserMap.put("deviceId", AppHelper.deviceId)
        var preferencesShared = PrefsUtil.getPreference("5v4629NQhg")
        var paramsMap: String? = null
        // When the stored preference is empty, paramsMap stays null and HeaderFactory gets null.
        if (!TextUtils.isEmpty(preferencesShared)) paramsMap = StringUtils.parseParams(preferencesShared, false)
        val headerMap = HeaderFactory.create(paramsMap, true)
        headerMap.put("appcode", AppHelper.appCode)
        val requestBody: RequestBody = jsonUserMap.toString().toRequestBody("application/json".toMediaType())
        // This call sits outside the try, so anything it throws reaches the caller instead of
        // becoming a Failure.
        val apiResp = repository.client.postForBoolean(ApiConstants.registerPath, headerMap, requestBody)
        try {
            val response = apiResp.raw()
            if (response.isSuccessful) {
                val boolObj = apiResp.body()
                if (boolObj != null) {
                    try {
                        // Converting through a Gson tree lets the body's data, message and errors
                        // fields be read whatever the body's own type is.
                        val errResp = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJsonTree(boolObj), BaseApiDao::class.java)
                        if (errResp != null) {
                            if (errResp.data != null) {
                                // Messages that expose internal exception details are replaced by a generic one
                                if (!TextUtils.isEmpty(errResp.message) && ("" + errResp.message).contains(".exception", true) || ("" + errResp.message).contains(".java", true)) return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                                // The mapped domain model is asserted non-null with !!.
                                return Success(boolObj.mapToDomainModel()!!)
                            } else {
                                if (!TextUtils.isEmpty(errResp.message)) {
                                    var errMsg = "" + errResp.message
                                    if (errMsg.contains(".exception", true) || errMsg.contains(".java", true)) errMsg = ErrorMessages.genericError()
                                    // The match is case-sensitive: a message containing "number
                                    // not valid" gives the not-found string, and any other "Super
                                    // WhatsApp" message gives the failed string.
                                    if (errMsg.contains("Super WhatsApp", false)) errMsg = if (errMsg.contains("number not valid", false)) ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found) else ValdevelApp.application.getString(StringIds.error_message_superwa_failed)
                                    return Failure(HttpError(Throwable(errMsg)))
                                } else {
                                    if (errResp.errors != null) {
                                        val errorsList: MutableList<String> = ArrayList()
                                        // Entries with a null message are skipped, so errors "a",
                                        // null and "b" become "a, b".
                                        for (error in errResp.errors!!) {
                                            val message = error!!.message
                                            if (message != null) errorsList.add(message)
                                        }
                                        return Failure(HttpError(Throwable(errorsList.joinToString(", "))))
                                    }
                                    return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                        return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                    }
                    // Reached only when the Gson conversion returns null.
                    return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                }
            }
            // An unsuccessful response with no error body, or a successful one with a null body,
            // skips this block and ends at the final generic failure.
            if (!response.isSuccessful && apiResp.errorBody() != null) {
                val httpError = HttpError(Throwable(response.message), response.code)
                if (httpError.errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // Legacy keys are migrated before the default preferences are cleared.
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
                }
                var errorBody = ErrorMessages.genericError()
                try {
                    // If this parse fails or gives no detail message, errorBody keeps the generic
                    // text set above.
                    val errorResponse = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJsonTree(httpError), BaseErrorResponseDao::class.java)
                    if (errorResponse!!.throwable != null && !TextUtils.isEmpty(errorResponse.throwable!!.detailMessage)) {
                        errorBody = errorResponse.throwable!!.detailMessage!!
                        if (TextUtils.isEmpty(errorBody) || ("" + errorBody).contains(".exception", true) || ("" + errorBody).contains(".java", true)) errorBody = ErrorMessages.genericError()
                    }
                } catch (ignored: Exception) {
                }
                return Failure(HttpError(Throwable(errorBody)))
            }
        } catch (e: java.lang.Exception) {
            var msg = e.message
            // The same filter applies to exceptions thrown while reading the response.
            if (StringUtils.containsIgnoreCase(msg, ".exception", true) || StringUtils.containsIgnoreCase(msg, ".java", true)) msg = ErrorMessages.genericError()
            return Failure(HttpError(Throwable(msg)))
        }
        // This is the shared fallback for every branch that returns nothing earlier.
        return Failure(HttpError(Throwable(ErrorMessages.genericError())))
    }
}
