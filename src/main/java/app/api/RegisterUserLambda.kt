/*
 * Registers a user: it builds a JSON payload from the phone number, email, full name, optional
 * password and device id, and adds headers derived from a stored preference plus the app code. It
 * then posts the payload to the register URL, expecting a boolean body. A body whose envelope
 * carries data yields a success holding the mapped Boolean. An envelope message, an error list, a
 * non-success status or a thrown exception yields a failure, and exception-like text is replaced
 * by the generic error. A 401 also clears default preferences before returning the unauthorized
 * message.
 */
package app.api

import common.result.Result2
import app.auth.ApiConstants
import app.config2.AppHelper
import app.config2.PrefsUtil
import app.text.StringUtils
import app.firestore.HeaderFactory
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Success
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import android.text.TextUtils
import app.cache.StringIds
import app.errors.ErrorMessages
import org.json.JSONArray
import org.json.JSONObject

class RegisterUserLambda(
    private val phone: String,
    private val email: String?,
    private val fullName: String?,
    private val password: String?,
    private val repository: UserApiService,
) {
    /**
     * The payload, headers and request are built and posted before the try, so an exception while
     * building them or while posting reaches the caller.
     */
    suspend operator fun invoke(): Result2 {

        // Build userProfiles payload with phone number
        val userProfileObj = JSONObject().apply {
            // The phone number is the only profile field; the profile is wrapped in a one-element
            // array under userProfiles.
            put("noTelp", phone)
        }

        val userProfilesArray = JSONArray().apply {
            put(userProfileObj)
        }

        // Build main payload
        val jsonBodyParams = JSONObject().apply {
            // Android's org.json removes a key when put is given null, so a null email or fullName
            // is left out of the payload, just as a null password is. A full payload looks like
            // {"email":…,"fullName":…,"password":…,"userProfiles":[{"noTelp":…}],"deviceId":…}.
            put("email", email)
            put("fullName", fullName)
            password?.let { put("password", it) }
            put("userProfiles", userProfilesArray)
            put("deviceId", AppHelper.getDeviceId())
        }

        // Build headers + appcode
        val savedValue = PrefsUtil.getPreference("5v4629NQhg")
        // A null or empty saved value passes null to createHeaders; any other value first goes
        // through StringUtils.convert with false.
        val headers = HeaderFactory.createHeaders(
            if (TextUtils.isEmpty(savedValue)) {
                null
            } else {
                StringUtils.convert(savedValue ?: "", false)
            },
            true
        )
        // Set after createHeaders, so it replaces any appcode entry the factory produced; this
        // needs the returned map to be mutable.
        headers["appcode"] = AppHelper.getAppCode()

        // Build request body
        val bodyWrapper = jsonBodyParams.toString().toRequestBody("application/json".toMediaTypeOrNull())

        // Submit to register endpoint
        val response = repository.client.postForBoolean(
            ApiConstants.registerUrl,
            headers,
            bodyWrapper
        )

        // From here on, the Gson conversions, the Boolean cast and the building of error text are
        // guarded, so their exceptions become a Failure.
        try {
            if (response.isSuccessful && response.body() != null) {
                val successResponse = response.body()!!
                return try {
                    val json = ValdevelApp.gson.toJson(successResponse)
                    // The response body is re-read as BaseApiDao through a JSON round trip, so the
                    // data, message and errors fields can be checked generically.
                    val dao = ValdevelApp.gson.fromJson(json, BaseApiDao::class.java)

                    if (dao != null) {
                        when {
                            // Data takes priority: a body with data is handled here even if a
                            // message or errors are present too.
                            dao.data != null -> {
                                val exception = dao.message
                                if ((!TextUtils.isEmpty(exception) && "$exception".contains(".exception", true))
                                    || "$exception".contains(".java", true)
                                ) {
                                    Failure(HttpError(Throwable(ErrorMessages.genericError())))
                                } else {
                                    // The cast throws if the mapped model is not a Boolean, and
                                    // the inner catch then answers with the generic error. The
                                    // Success holds the result of a second mapping call.
                                    val boolResponse = successResponse.mapToDomainModel() as Boolean
                                    Success(successResponse.mapToDomainModel()!!)
                                }
                            }
                            !TextUtils.isEmpty(dao.message) -> {
                                var exception = "${dao.message}"
                                if (exception.contains(".exception", true) || exception.contains(".java", true)) {
                                    exception = ErrorMessages.genericError()
                                }
                                // For example "Super WhatsApp number not valid" becomes the
                                // localized number-not-found string, while "Super WhatsApp
                                // unavailable" becomes the localized failure string.
                                if (exception.contains("Super WhatsApp")) {
                                    exception = if (exception.contains("number not valid")) {
                                        ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found)
                                    } else {
                                        ValdevelApp.application.getString(StringIds.error_message_superwa_failed)
                                    }
                                }
                                Failure(HttpError(Throwable(exception)))
                            }
                            dao.errors != null -> {
                                val arrMsg: MutableList<String> = ArrayList()
                                // Null messages are skipped; errors "x", null, "y" produce the
                                // text "x, y".
                                for (err in dao.errors!!) {
                                    val message = err.message
                                    if (message != null) arrMsg.add(message)
                                }
                                Failure(HttpError(Throwable(arrMsg.joinToString(", "))))
                            }
                            else -> Failure(HttpError(Throwable(ErrorMessages.genericError())))
                        }
                    } else {
                        Failure(HttpError(Throwable(ErrorMessages.genericError())))
                    }
                } catch (e: Exception) {
                    // Any exception while mapping or building the result ends as the generic
                    // error.
                    Failure(HttpError(Throwable(ErrorMessages.genericError())))
                }
            } else if (!response.isSuccessful && response.errorBody() != null) {
                // Carries only the status reason text and code; the error body's contents are not
                // parsed.
                val finalResult = HttpError(Throwable(response.message()), response.code())
                var errorMsg: String? = ErrorMessages.genericError()

                // A 401 runs migrateLegacyKeys, then clears default preferences, and reports the
                // unauthorized message.
                return if (finalResult.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    Failure(HttpError(Throwable(ErrorMessages.unauthorizedError())))
                } else {
                    try {
                        // Gson exposes the wrapped Throwable's detailMessage field, so the status
                        // reason such as "Bad Request" becomes the failure text unless it looks
                        // like exception output.
                        val json = ValdevelApp.gson.toJson(finalResult)
                        val dao = ValdevelApp.gson.fromJson(json, BaseErrorResponseDao::class.java)

                        if (dao.throwable != null && !TextUtils.isEmpty(dao.throwable!!.detailMessage)) {
                            errorMsg = dao.throwable!!.detailMessage
                            if (TextUtils.isEmpty(errorMsg) || "$errorMsg".contains(".exception", true)
                                || "$errorMsg".contains(".java", true)
                            ) {
                                errorMsg = ErrorMessages.genericError()
                            }
                        }
                    } catch (ignored: Exception) {}
                    // If detailMessage is empty or parsing throws, the generic message assigned
                    // earlier is used.
                    Failure(HttpError(Throwable(errorMsg)))
                }
            }
            // Reached when neither branch above matched, for example when response.body() and
            // response.errorBody() are both null.
            return Failure(HttpError(Throwable(ErrorMessages.genericError())))
        } catch (e: Exception) {
            // Exceptions from handling the response end here; a message mentioning ".exception" or
            // ".java" in any case is replaced, and any other message is passed on.
            var exception = e.message
            if (StringUtils.containsText(exception, ".exception", true) || StringUtils.containsText(exception, ".java", true)) {
                exception = ErrorMessages.genericError()
            }
            return Failure(HttpError(Throwable(exception)))
        }
    }
}
