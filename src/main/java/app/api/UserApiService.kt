/*
 * Sends user-account requests (identifier submission, login, OTP check, registration, profile
 * update, paged fetch and password reset) through an AuthService and returns each outcome as a
 * Result2, either Success or Failure wrapping an HttpError. Most methods build a JSON body and
 * headers, then pass a request object's invoke to execute. fetchPage and resetPassword handle the
 * HTTP response inline instead. That handling re-reads a successful body as BaseApiDao through
 * Gson and returns the mapped Boolean when data is present. Other outcomes become messages: text
 * naming ".exception" or ".java" is replaced by the general error, and a 401 calls two PrefsUtil
 * methods and returns the unauthorized message.
 */
package app.api

import android.text.TextUtils
import collections.ListUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_user.data.UserDomainDao
import app.auth.ApiConstants
import app.repository.DataSource
import app.firestore.HeaderFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import app.errors.ErrorMessages
import auth.network.AuthService
import org.json.JSONObject
import app.config2.AppHelper
import app.config2.PrefsUtil
import app.cache.CachedRepository
import app.cache.DomainMappable
import app.cache.StringIds
import common.result.Failure
import common.result.Result2
import common.result.Success
import coroutine.CoroutineLauncher
import session.SessionStore
import app.text.StringUtils2
import app.text.StringUtils

/**
 * REST API service for user-related backend calls.
 */
class UserApiService(
    val client: AuthService,
) : CachedRepository(), DataSource {

    /**
     * Builds the body {"userIdentifier": value}; for example "abc" yields
     * {"userIdentifier":"abc"}. The response handling lives in ApiResponseMapper, which receives
     * this service, the headers and the body.
     */
    suspend fun sendUserIdentifier(userIdentifier: String): Result2 {
        val json = JSONObject()
        json.put("userIdentifier", userIdentifier)

        val body = json.toString().toRequestBody("application/json".toMediaTypeOrNull())

        // An empty or missing stored preference gives HeaderFactory a null; anything else is first
        // passed through StringUtils.decode. verifyOtp, fetchPage and resetPassword repeat this
        // step with the same key.
        var storedValue: String? = PrefsUtil.getPreference("5v4629NQhg")
        if (TextUtils.isEmpty(storedValue)) storedValue = null else storedValue = StringUtils.decode(storedValue, false)

        val headers = HeaderFactory.build(
            storedValue,
            true
        )
        // Both this method and verifyOtp add an appcode header. Only this method also sets the
        // "app" header.
        headers.put("appcode", AppHelper.appCode())
        headers.put("app", "umum")

        return execute(
            ApiResponseMapper(this, headers, body)::invoke
        )
    }

    /**
     * Builds no headers or body here; the identifier, the password and this service go straight to
     * LoginRequestLambda, and its invoke runs through execute.
     */
    suspend fun loginWithCredentials(userIdentifier: String, password: String): Result2 {
        return execute(
            LoginRequestLambda(userIdentifier, password, this)::invoke
        )
    }

    /**
     * The OTP body carries three fields: the identifier, the code and the value from
     * AppHelper.deviceId().
     */
    suspend fun verifyOtp(userIdentifier: String, otp: String): Result2 {
        val json = JSONObject()
        json.put("userIdentifier", userIdentifier)
        json.put("otp", otp)
        json.put("deviceId", AppHelper.deviceId())

        val body = json.toString().toRequestBody("application/json".toMediaTypeOrNull())

        var storedValue: String? = PrefsUtil.getPreference("5v4629NQhg")
        if (TextUtils.isEmpty(storedValue)) storedValue = null else storedValue = StringUtils.decode(
            storedValue,
            false
        )

        val headers = HeaderFactory.build(
            storedValue,
            true
        )
        headers.put("appcode", AppHelper.appCode())

        // SubmitLambda receives the finished headers and body, so the header preparation above
        // must finish before it is built.
        val request = SubmitLambda(this, headers, body)
        return execute(request::invoke)
    }

    /**
     * The constructor takes phoneNumber first, then email, password and refCode. This differs from
     * the parameter order, so changing either side must keep the two in line.
     */
    suspend fun register(email: String, password: String, phoneNumber: String, refCode: String): Result2 {
        return execute(
            RegisterUserLambda(phoneNumber, email, password, refCode, this)::invoke
        )
    }

    /**
     * newPassword goes first to RegisterUserLambda2, ahead of email, password and phoneNumber.
     * Swapping same-typed String arguments would compile but send the wrong values.
     */
    suspend fun updateProfile(email: String, password: String, newPassword: String, phoneNumber: String): Result2 {
        return execute(
            RegisterUserLambda2(newPassword, email, password, phoneNumber, this)::invoke
        )
    }

    /**
     * Unlike the other header builders in this class, this one passes false as the second argument
     * to HeaderFactory.build.
     */
    suspend fun fetchPage(endpoint: String, page: Int): Result2 {
        var storedValue: String? = PrefsUtil.getPreference("5v4629NQhg")
        if (TextUtils.isEmpty(storedValue)) storedValue = null else storedValue = StringUtils.decode(
            storedValue,
            false
        )

        val requestHeaders = HeaderFactory.build(
            storedValue,
            false
        )
        requestHeaders.put("appcode", AppHelper.appCode())

        return execute(
            pageRequest@{
                // The endpoint is appended to the base URL with no separator added, so any slash
                // must come from one of the two parts.
                val url = StringBuilder(ApiConstants.baseApiUrl).append(endpoint).toString()
                // This request runs outside the try blocks below, so an exception thrown by the
                // call itself leaves the lambda rather than becoming a Failure here.
                val result = client.getForBoolean(
                    url,
                    requestHeaders,
                    page
                )
                try {
                    val httpResult = result.raw()
                    // Only a successful status with a non-null body enters this branch. A failing
                    // status with an error body goes to the branch further down, and anything else
                    // falls through to the general failure at the end.
                    if (httpResult.isSuccessful && result.body() != null) {
                        try {
                                val domainMappable = result.body() as DomainMappable
                                val userDao = try {
                                    // Serializing the body back to JSON and reading it as
                                    // BaseApiDao exposes its data, message and errors fields. A
                                    // parse error becomes the general failure.
                                    ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(domainMappable), BaseApiDao::class.java) as BaseApiDao<*>?
                                } catch (e: Exception) {
                                    return@pageRequest Failure(HttpError(Throwable(ErrorMessages.general())))
                                }
                                if (userDao == null) return@pageRequest Failure(HttpError(Throwable(ErrorMessages.general())))
                                if (userDao.data != null) {
                                    val msg = userDao.message
                                    // When data is present, the call succeeds only if the message
                                    // is empty or lacks ".exception" and also lacks ".java". A
                                    // message such as "x.java:12" gives the general failure
                                    // instead.
                                    if (TextUtils.isEmpty(msg) || !StringUtils2.contains(
                                            "" + msg,
                                            ".exception",
                                            true
                                        )
                                    ) {
                                        if (!StringUtils2.contains(
                                                "" + msg,
                                                ".java",
                                                true
                                            )
                                        ) {
                                            // This cast throws if the mapped value is not a
                                            // Boolean, and the catch below turns that into the
                                            // general failure.
                                            domainMappable.mapToDomainModel() as Boolean
                                            return@pageRequest Success(domainMappable.mapToDomainModel())
                                        }
                                    }
                                    return@pageRequest Failure(HttpError(Throwable(ErrorMessages.general())))
                                }
                                // When data is absent and there is no message, the errors list
                                // supplies the text. Its non-null messages go to ListUtils.join
                                // with a comma separator, and with no list the general error is
                                // used.
                                if (TextUtils.isEmpty(userDao.message)) {
                                    if (userDao.errors != null) {
                                        val errList = ArrayList<String>()
                                        for (errDao in userDao.errors as MutableList<BaseErrorDao>) {
                                            if (errDao.message != null) errList.add(
                                                errDao.message!!
                                            )
                                        }
                                        return@pageRequest Failure(HttpError(Throwable(ListUtils.join(errList, ", ", null, null, null, 62))))
                                    }
                                    return@pageRequest Failure(HttpError(Throwable(ErrorMessages.general())))
                                }
                                var msg = userDao.message
                                // A message that mentions neither ".exception" nor ".java" is kept
                                // as given. One that mentions either is replaced by the general
                                // error.
                                msg = if (TextUtils.isEmpty(msg) || !StringUtils2.contains(
                                        "" + msg,
                                        ".exception",
                                        true
                                    ) && !StringUtils2.contains("" + msg, ".java", true)
                                ) {
                                    "" + userDao.message
                                } else {
                                    ErrorMessages.general()
                                }
                                // Messages naming "Super WhatsApp" are swapped for a localized
                                // string. The number-not-found resource is used when the text also
                                // has "number not valid", and the failed resource otherwise.
                                if (StringUtils2.contains(msg, "Super WhatsApp", false)) {
                                    msg = if (StringUtils2.contains(msg, "number not valid", false)) {
                                        ValdevelApp.application
                                            .getString(StringIds.error_message_superwa_number_not_found)
                                    } else {
                                        ValdevelApp.application
                                            .getString(StringIds.error_message_superwa_failed)
                                    }
                                }

                                return@pageRequest Failure(HttpError(Throwable(msg)))

                        } catch (e: Exception) {
                            return@pageRequest Failure(HttpError(Throwable(ErrorMessages.general())))
                        }
                    }

                    if (!httpResult.isSuccessful && result.errorBody() != null) {
                        // The HttpError is built from the status message and code of the raw
                        // response, and the 401 check reads that code.
                        val httpError = HttpError(Throwable(httpResult.message), httpResult.code)
                        if (httpError.errorCode == 401) {
                            // On 401, migrateLegacyKeys runs before clearDefaultPreferences, and
                            // then the unauthorized message is returned without parsing the error
                            // body.
                            PrefsUtil.migrateLegacyKeys()
                            PrefsUtil.clearDefaultPreferences()
                            return@pageRequest Failure(HttpError(Throwable(ErrorMessages.unauthorized())))
                        }


                        var msg = ErrorMessages.general()
                        try {
                            // A Gson round-trip of the HttpError reads its wrapped Throwable's
                            // detailMessage, which here holds the status message. Parse errors are
                            // swallowed, leaving the general error.
                            val errDao = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(httpError), BaseErrorResponseDao::class.java) as BaseErrorResponseDao
                            if (errDao.throwable != null && !TextUtils.isEmpty(errDao.throwable!!.detailMessage)) {
                                msg = errDao.throwable!!.detailMessage!!
                                if (TextUtils.isEmpty(msg) || StringUtils2.contains(
                                        "" + msg,
                                        ".exception",
                                        true
                                    ) || StringUtils2.contains("" + msg, ".java", true)
                                ) msg = ErrorMessages.general()
                            }
                        } catch (_: Exception) {
                        }
                        return@pageRequest Failure(HttpError(Throwable(msg)))
                    }
                } catch (e: Exception) {
                    // Exception text goes through StringUtils.containsText rather than
                    // StringUtils2.contains. Text naming ".exception" or ".java" becomes the
                    // general error, and any other text, including null, is passed on as it is.
                    var msg = e.message
                    if (StringUtils.containsText(msg, ".exception", true) || StringUtils.containsText(
                            msg,
                            ".java",
                            true
                        )
                    ) {
                        msg = ErrorMessages.general()
                    }
                    return@pageRequest Failure(HttpError(Throwable(msg)))
                }
                // Reached when the response was neither a successful response with a body nor a
                // failed response with an error body.
                Failure(HttpError(Throwable(ErrorMessages.general())))
            }
        )
    }

    /**
     * Resets the password of the user stored in the current session.
     */
    suspend fun resetPassword(newPassword: String): Result2 {
        // Read current session to obtain user ID
        val userDao: UserDomainDao? = try {
            // The session user comes from the JSON held by SessionStore. Empty JSON or a parse
            // error leaves userDao null.
            val sessionKey = SessionStore.currentUserJson()
            if (!TextUtils.isEmpty(sessionKey)) {
                ValdevelApp.gson.fromJson(sessionKey, UserDomainDao::class.java) as UserDomainDao?
            } else null
        } catch (e: Exception) {
            null
        }

        if (userDao == null) {
            // Without a session user, no request is sent; the general failure is produced through
            // CoroutineLauncher.runIn on the io dispatcher.
            return CoroutineLauncher.runIn(dispatchers().io()) {
                Failure(HttpError(Throwable(ErrorMessages.general())))
            }
        }

        val json = JSONObject()
        json.put("newPassword", newPassword)

        val body = json.toString().toRequestBody("application/json".toMediaTypeOrNull())

        // Build the reset URL from the user's id; without a stored host the flavor's default is used
        ApiConstants.apiUrl
        var baseUrl: String? = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = if ("prod" == "dev") {
                "https://testapi.backend.example/"
            } else if ("prod" == "demo") {
                "https://demo.api.backend.example/"
            } else {
                "https://api.backend.example/"
            }
        }
        // With base "B/" and user id 42 the URL becomes "B/membership/users/42/reset-password";
        // the base needs its trailing slash.
        val url = baseUrl + "membership/users/" + userDao.id + "/reset-password"

        var storedValue: String? = PrefsUtil.getPreference("5v4629NQhg")
        storedValue = if (TextUtils.isEmpty(storedValue)) null else StringUtils.decode(storedValue, false)

        // Unlike the other builders, these headers get no appcode header.
        val headers = HeaderFactory.build(storedValue, true)

        // The PATCH call runs before the try, so an exception thrown by it reaches the caller of
        // resetPassword.
        val result = client.patchForBoolean(url, headers, body)
        try {
            val r = result.raw()
            if (r.isSuccessful && result.body() != null) {
                val domainMappable = result.body() as DomainMappable
                try {
                    val userDao2 = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(domainMappable), BaseApiDao::class.java) as BaseApiDao<*>?
                    if (userDao2 == null) return Failure(HttpError(Throwable(ErrorMessages.general())))
                    if (userDao2.data != null) {
                        val message = userDao2.message
                        // With && binding tighter than ||, a non-empty message naming ".exception"
                        // gives the general failure, as does any message containing ".java".
                        if (!TextUtils.isEmpty(message) && StringUtils2.contains("" + message, ".exception", true) ||
                            StringUtils2.contains("" + message, ".java", true)
                        ) return Failure(HttpError(Throwable(ErrorMessages.general())))
                        domainMappable.mapToDomainModel() as Boolean
                        return Success(domainMappable.mapToDomainModel())
                    }
                    // When data is absent, an empty message leads to the joined errors list, or to
                    // the general error when there is no list. The rules match fetchPage.
                    if (TextUtils.isEmpty(userDao2.message)) {
                        if (userDao2.errors != null) {
                            val errList = ArrayList<String>()
                            for (errDao in userDao2.errors as MutableList<BaseErrorDao>) {
                                if (errDao.message != null) errList.add(errDao.message!!)
                            }
                            return Failure(HttpError(Throwable(ListUtils.join(errList, ", ", null, null, null, 62))))
                        }
                        return Failure(HttpError(Throwable(ErrorMessages.general())))
                    }
                    var message: String? = userDao2.message
                    message = if (!TextUtils.isEmpty(message) && StringUtils2.contains("" + message, ".exception", true) ||
                        StringUtils2.contains("" + message, ".java", true)
                    ) ErrorMessages.general() else userDao2.message
                    // The same "Super WhatsApp" substitution as in fetchPage applies to this
                    // result, so both places need the same change.
                    if (StringUtils2.contains(message, "Super WhatsApp", false)) {
                        message = if (StringUtils2.contains(message, "number not valid", false)) {
                            ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found)
                        } else {
                            ValdevelApp.application.getString(StringIds.error_message_superwa_failed)
                        }
                    }
                    return Failure(HttpError(Throwable(message)))
                } catch (e: Exception) {
                    return Failure(HttpError(Throwable(ErrorMessages.general())))
                }
            }

            if (!r.isSuccessful && result.errorBody() != null) {
                val httpError = HttpError(Throwable(r.message), r.code)
                // A 401 here takes the same steps as in fetchPage: migrateLegacyKeys, then
                // clearDefaultPreferences, then the unauthorized message.
                if (httpError.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.unauthorized())))
                }
                var message = ErrorMessages.general()
                try {
                    val errorResponseDao = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(httpError), BaseErrorResponseDao::class.java) as BaseErrorResponseDao
                    if (errorResponseDao.throwable != null &&
                        !TextUtils.isEmpty(errorResponseDao.throwable!!.detailMessage)
                    ) {
                        message = errorResponseDao.throwable!!.detailMessage!!
                        if (TextUtils.isEmpty(message) || StringUtils2.contains("" + message, ".exception", true) ||
                            StringUtils2.contains("" + message, ".java", true)
                        ) {
                            message = ErrorMessages.general()
                        }
                    }
                } catch (ignored: Exception) {}
                return Failure(HttpError(Throwable(message)))
            }
        } catch (e: Exception) {
            var message = e.message
            if (StringUtils.containsText(message, ".exception", true) || StringUtils.containsText(message, ".java", true)) {
                message = ErrorMessages.general()
            }
            return Failure(HttpError(Throwable(message)))
        }
        // Reached only when the response fits neither the success branch nor the error-body
        // branch.
        return Failure(HttpError(Throwable(ErrorMessages.general())))
    }
}
