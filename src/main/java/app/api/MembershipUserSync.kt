/*
 * Provides a player repository that reads the signed-in user kept in SessionStore, sends
 * membership profile updates to a remote endpoint, and starts the OTP-type lookup. loadProfile and
 * loadUserDao both require a non-empty email and phone in SessionStore and may launch a
 * token-check lambda before falling back to the user JSON stored in SessionStore.userId, parsed
 * with the app's Gson. registerMembership builds a JSON body, calls AuthService.updateUser and
 * turns the response into Success or Failure, storing an encrypted copy of the mapped user on
 * success. Error texts that mention ".exception" or ".java" are swapped for the default error
 * message before being returned.
 */
package app.api

import android.text.TextUtils
import app.auth.ApiConfig
import app.cache.CachedRepository
import app.cache.StringIds
import app.config2.AesCipher
import app.config2.PrefsUtil
import coroutine.CoroutineLauncher
import session.SessionStore
import app.text.StringUtils
import app.firestore.HeaderFactory
import app.errors.ErrorMessages
import app.repository.PlayerRepository
import auth.network.AuthService
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_user.data.UserDomainDao
import common.result.Failure
import common.result.Result2
import common.result.Success
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList

/**
 * Extends CachedRepository, which supplies the dispatchers() and fetchWithCache calls used below.
 */
class MembershipUserSync(val apiService: AuthService) : CachedRepository(), PlayerRepository {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Returns notLoggedIn unless email and phone are both set; otherwise launches
     * FetchWithTypeLambda with the two Ref holders and returns a session-expired Success when both
     * end up non-empty, else delegates to loadUserDao.
     */
    override suspend fun loadProfile(): Result2 {
        // Both holders are filled by the fetch lambda
        val accessToken = Ref.ObjectRef<Any?>()
        val refreshToken = Ref.ObjectRef<Any?>()
        if (!SessionStore.email.isNullOrEmpty() && !SessionStore.phone.isNullOrEmpty()) {
            try {
                // The flag starts true and is handed to CheckNumberLambda, which runs only when
                // email and phone differ and an access or refresh token exists.
                val needRefreshToken = Ref.BooleanRef()
                needRefreshToken.element = true
                // With ignoreCase false, values that differ only in letter case still count as
                // different.
                if (!SessionStore.email.equals(SessionStore.phone, false)) {
                    if (SessionStore.hasAccessToken() || SessionStore.hasRefreshToken()) {
                        CoroutineLauncher.launch(CheckNumberLambda(needRefreshToken, this)::invoke)
                    }
                }
                // The flag is read right after the launch call returns, so a value the lambda sets
                // afterwards is not seen here; false yields the default error.
                if (!needRefreshToken.element) {
                    return CoroutineLauncher.runIn(dispatchers().io()) {
                        Failure(HttpError(Throwable(ErrorMessages.defaultError())))
                    }
                }

                val currentUrl = ApiConfig.currentUserUrl
                val type = UserDomainProvider().type
                CoroutineLauncher.launch(FetchWithTypeLambda(this, currentUrl, type, accessToken, refreshToken)::invoke)
            } catch (e: Exception) {
                return CoroutineLauncher.runIn(dispatchers().io()) {
                    Failure(HttpError(Throwable(ErrorMessages.defaultError())))
                }
            }

            // TextUtils.isEmpty treats null as empty, so if the lambda left either holder unset
            // the method goes on to loadUserDao.
            if (!TextUtils.isEmpty(accessToken.element as CharSequence?) && !TextUtils.isEmpty(refreshToken.element as CharSequence?)) {
                SessionStore.clearPendingSync()
                return CoroutineLauncher.runIn(dispatchers().io()) {
                    Success(ErrorMessages.sessionExpired())
                }
            }
            return loadUserDao()
        }
        return CoroutineLauncher.runIn(dispatchers().io()) {
            Failure(HttpError(Throwable(ErrorMessages.notLoggedIn())))
        }
    }

    /**
     * Uses the same email, phone and token guards as loadProfile, but with AuthorizedRequestLambda
     * deciding the flag; while it stays true the user comes only from the stored JSON.
     */
    override suspend fun loadUserDao(): Result2 {
        if (!SessionStore.email.isNullOrEmpty() && !SessionStore.phone.isNullOrEmpty()) {
            try {
                val needRefreshToken = Ref.BooleanRef()
                needRefreshToken.element = true
                if (!SessionStore.email.equals(SessionStore.phone, false)) {
                    if (SessionStore.hasAccessToken() || SessionStore.hasRefreshToken()) {
                        CoroutineLauncher.launch(AuthorizedRequestLambda(needRefreshToken, this)::invoke)
                    }
                }
                if (needRefreshToken.element) {
                    // Despite its name, this holds the user's JSON text, which Gson parses into
                    // UserDomainDao.
                    val baseResponse = SessionStore.userId
                    if (!TextUtils.isEmpty(baseResponse)) {
                        try {
                            val apiDao = ValdevelApp.gson.fromJson(baseResponse, UserDomainDao::class.java)
                            if (apiDao != null) {
                                return CoroutineLauncher.runIn(dispatchers().io()) {
                                    Success(apiDao)
                                }
                            }
                        } catch (e: Exception) {
                            return CoroutineLauncher.runIn(dispatchers().io()) {
                                Failure(HttpError(Throwable(ErrorMessages.defaultError())))
                            }
                        }
                    }
                    // Reached when the stored JSON is empty or Gson returned null for it.
                    return CoroutineLauncher.runIn(dispatchers().io()) {
                        Failure(HttpError(Throwable(ErrorMessages.defaultError())))
                    }
                }
            } catch (e: Exception) {
                // Falls through to the generic error below
            }
            // Reached when the lambda set the flag to false or an exception escaped the outer try.
            return CoroutineLauncher.runIn(dispatchers().io()) {
                Failure(HttpError(Throwable(ErrorMessages.defaultError())))
            }
        }
        return CoroutineLauncher.runIn(dispatchers().io()) {
            Failure(HttpError(Throwable(ErrorMessages.notLoggedIn())))
        }
    }

    /**
     * Needs a stored user, since its id forms the request path; without one it returns notLoggedIn
     * before any network call.
     */
    override suspend fun registerMembership(name: String, noTelp: String): Result2 {
        var dao: UserDomainDao? = try {
            val userJson = SessionStore.userId
            if (!TextUtils.isEmpty(userJson)) ValdevelApp.gson.fromJson(userJson, UserDomainDao::class.java) else null
        } catch (e: Exception) {
            null
        }

        if (dao == null) {
            return CoroutineLauncher.runIn(dispatchers().io()) {
                Failure(HttpError(Throwable(ErrorMessages.notLoggedIn())))
            }
        }

        // For name "Ana" and noTelp "0812" the body holds fullName "Ana" and userProfiles
        // [{"noTelp":"0812"}].
        var reqJson = JSONObject().apply {
            put("userProfiles", JSONArray().apply {
                put(JSONObject().apply {
                    put("noTelp", noTelp)
                })
            })
        }
        reqJson.put("fullName", name)
        val mediaType = "application/json".toMediaTypeOrNull()
        val requestBody: RequestBody = reqJson.toString().toRequestBody(mediaType)
        var userId = dao.id
        var url = ApiConfig.currentUserUrl
        // The base URL comes from preferences; when it is empty, the when on the fixed value
        // "prod" always takes its else branch.
        var baseUrl = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
        if (TextUtils.isEmpty(baseUrl)) {
            // Fallback by build flavor
            baseUrl = when ("prod") {
                "dev" -> "https://testapi.portal.example/"
                "demo" -> "https://demo.api.portal.example/"
                else -> "https://api.portal.example/"
            }
        }
        // No separator is added, so the base URL must end with a slash; a base ending in "/" and
        // id 42 give "<base>membership/users/42".
        var urlX = """${baseUrl}membership/users/$userId"""
        var hsh = PrefsUtil.getPreference("5v4629NQhg")
        // The header value comes from a stored preference passed through StringUtils.normalize, or
        // null when that preference is empty.
        var hsg = HeaderFactory.create(if (TextUtils.isEmpty(hsh)) null else StringUtils.normalize(hsh, false), true)

        // This call sits outside the try below, so an exception it throws reaches the caller
        // instead of becoming a Failure.
        val result = apiService.updateUser(urlX, hsg, requestBody)

        try {
            val response = result.raw()

            if (response.isSuccessful && result.body() != null) {
                val body = result.body()!!
                try {
                    // The body is round-tripped through Gson into BaseApiDao so its data, message
                    // and errors fields can be read.
                    val apiDao = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(body), BaseApiDao::class.java)
                    if (apiDao != null) {
                        if (apiDao.data != null) {
                            var message = apiDao.message

                            // && binds tighter than ||, so ".java" in the text fails the request
                            // even when the first check is false; a null message becomes the
                            // string "null" and passes both checks.
                            if (!TextUtils.isEmpty(message) && "$message".contains(".exception", true) || "$message".contains(".java", true)) {
                                return Failure(HttpError(Throwable(ErrorMessages.defaultError())))
                            }

                            val userDomain = body.mapToDomainModel()
                            if (userDomain != null) {
                                // The mapped user is saved as encrypted Gson JSON, or the entry is
                                // cleared when mapping gave null.
                                PrefsUtil.putPreference("0xQ8rhWAn", AesCipher().encrypt(ValdevelApp.gson.toJson(userDomain)))
                            } else {
                                PrefsUtil.putPreference("0xQ8rhWAn", null)
                            }

                            // mapToDomainModel is called again here, so the Success holds null
                            // whenever that mapping returns null.
                            return Success(body.mapToDomainModel())
                        } else {
                            if (!TextUtils.isEmpty(apiDao.message)) {
                                var message = "${apiDao.message}"
                                message = if (message.contains(".exception", true) || message.contains(".java", true)) ErrorMessages.defaultError() else message

                                // The match is case-sensitive; such messages are replaced by
                                // localized strings, with "number not valid" picking the not-found
                                // text.
                                if (message.contains("Super WhatsApp", false)) {
                                    if (message.contains("number not valid", false)) {
                                        message = ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found)
                                    } else {
                                        message = ValdevelApp.application.getString(StringIds.error_message_superwa_failed)
                                    }
                                }

                                return Failure(HttpError(Throwable(message)))
                            } else if (apiDao.errors != null) {
                                // Non-null messages are joined, so ["a", "b"] gives "a, b"; an
                                // empty list gives an empty message.
                                var arrMsg = ArrayList<String>()
                                for (error in apiDao.errors) {
                                    val errorMessage = error.message
                                    if (errorMessage != null) arrMsg.add(errorMessage)
                                }

                                return Failure(HttpError(Throwable(arrMsg.joinToString(", "))))
                            } else {
                                return Failure(HttpError(Throwable(ErrorMessages.defaultError())))
                            }
                        }
                    } else {
                        return Failure(HttpError(Throwable(ErrorMessages.defaultError())))
                    }
                } catch (e: Exception) {
                    return Failure(HttpError(Throwable(ErrorMessages.defaultError())))
                }
            } else {
                // An unsuccessful response without an error body, or a successful one with a null
                // body, falls through to the default error at the end.
                if (!response.isSuccessful && result.errorBody() != null) {
                    var httpError = HttpError(Throwable(response.message), response.code)

                    // On 401, legacy keys are migrated and default preferences cleared before
                    // returning session-expired, so the caller's next load finds no session.
                    if (httpError.errorCode == 401) {
                        PrefsUtil.migrateLegacyKeys()
                        PrefsUtil.clearDefaultPreferences()
                        return Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
                    } else {
                        var message: String? = ErrorMessages.defaultError()

                        try {
                            // Gson serializes the HttpError and reads it back as
                            // BaseErrorResponseDao to reach the throwable's detailMessage, which
                            // carries the HTTP status message.
                            val errorDao = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(httpError), BaseErrorResponseDao::class.java)
                            if (errorDao.throwable != null && !TextUtils.isEmpty(errorDao.throwable?.detailMessage)) {
                                message = errorDao.throwable?.detailMessage
                                if (TextUtils.isEmpty(message) || "$message".contains(".exception", true) || "$message".contains(".java", true)) {
                                    message = ErrorMessages.defaultError()
                                }
                            }
                        } catch (e: Exception) {
                            // Keeps the message found so far
                        }
                        return Failure(HttpError(Throwable(message)))
                    }
                }
            }
        } catch (e: Exception) {
            // Covers failures while reading the response; a null exception message gives a
            // Throwable with a null message.
            var msg = if (StringUtils.contains(e.message, ".exception", true) || StringUtils.contains(e.message, ".java", true)) ErrorMessages.defaultError() else e.message
            return Failure(HttpError(Throwable(msg)))
        }

        return Failure(HttpError(Throwable(ErrorMessages.defaultError())))
    }

    /**
     * Removes both stored OTP preferences first so no earlier values remain, then fetches through
     * fetchWithCache with OtpTypeLambda; the cast throws if that result is not a Result2.
     */
    override suspend fun initSession(): Result2 {
        PrefsUtil.removeDefaultPreference(ApiConfig.waOtpTypeKey);
        PrefsUtil.removeDefaultPreference(ApiConfig.waOtpDescKey);
        var otpUrl = ApiConfig.otpUrl
        var currentty = WaOtpTypeDomainDaoToken()
        var otpTypeLambda = OtpTypeLambda(this, otpUrl)
        var type = currentty.type
        return fetchWithCache(otpUrl, type, otpTypeLambda::invoke) as Result2
    }
}
