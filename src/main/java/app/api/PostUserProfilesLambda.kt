/*
 * Sends a JSON body listing one user profile, which carries the device id as fcmId, through
 * repository.apiService.putUser and turns the response into an ApiResult. When a successful
 * envelope has data, that data is mapped to a UserDomainDao, cached under path and stored
 * encrypted in preferences. If it has profiles, the dao is also handed to ProfileIdLookupLambda to
 * fill dataRef and errorRef. Failures follow the same message rules as the check-number call:
 * server text, joined error messages, the unauthorized message on 401, or the default message.
 */
package app.api

import app.cache.CacheHelper
import app.config2.AppHelper
import android.text.TextUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_user.data.UserDomainDao
import app.config2.AesCipher
import app.config2.PrefsUtil
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import app.text.StringUtils
import common.result.Result2 as ApiResult
import common.result.Failure
import common.result.Success
import coroutine.CoroutineLauncher
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import app.cache.CachedRepository
import app.cache.DomainMappable
import app.cache.StringIds

internal class PostUserProfilesLambda(
    private val repository: MembershipUserSync,
    private val path: String,
    private val dataRef: Ref.ObjectRef<Any?>,
    private val errorRef: Ref.ObjectRef<Any?>
) {
    suspend operator fun invoke(): ApiResult {
        // The body becomes {"userProfiles":[{"fcmId":<deviceId>}]} and is sent with content type
        // application/json.
        val profiles = JSONArray()
        val fcmProfile = JSONObject()
        fcmProfile.put("fcmId", AppHelper.deviceId())
        profiles.put(fcmProfile)

        val payload = JSONObject()
        payload.put("userProfiles", profiles)
        val body = payload.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // The stored preference is decoded and passed as the first createHeaders argument; an
        // empty value is passed as null instead.
        val headers = HeaderFactory.createHeaders(
            PrefsUtil.getPreference("5v4629NQhg").takeIf { !TextUtils.isEmpty(it) }?.let {
                StringUtils.decode(it, false)
            },
            true
        )
        // The call sits outside the try, so an exception it throws reaches the caller instead of
        // becoming a Failure.
        val response = repository.apiService.putUser(path, headers, body)
        try {
            val apiResponse = response.raw()
            if (apiResponse.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    val rawData = responseBody as DomainMappable
                    try {
                        val gson = ValdevelApp.gson
                        // The Gson round-trip exposes the envelope fields. A JSON null gives a
                        // null envelope, which returns the default-message Failure at once.
                        val apiDao = gson.fromJson(gson.toJson(rawData), BaseApiDao::class.java) as BaseApiDao<*>?
                            ?: return Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
                        if (apiDao.data != null) {
                            val message = apiDao.message
                            if ((!TextUtils.isEmpty(message)
                                        && "$message".contains(".exception", true)) ||
                                "$message".contains(".java", true)
                            ) {
                                return Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
                            }
                            // A body that does not map to UserDomainDao throws here, is caught by
                            // the inner catch and ends in the default-message Failure before
                            // anything is cached.
                            val dao = rawData.mapToDomainModel() as UserDomainDao
                            // The mapped user is cached as JSON under path, then encrypted with
                            // AesCipher and stored in preferences.
                            CacheHelper.saveWithExpiry(5, 1, path, gson.toJson(dao))
                            if (dao != null) {
                                val cipher = AesCipher()
                                PrefsUtil.putPreference("0xQ8rhWAn", cipher.encrypt(gson.toJson(dao)))
                            } else {
                                PrefsUtil.putPreference("0xQ8rhWAn", null)
                            }
                            if (dao.profiles != null) {
                                // The values of profile ids 4 and 5 are copied into dataRef and
                                // errorRef by the block handed to CoroutineLauncher.launch, not on
                                // this return path. The lookup is skipped when profiles is null.
                                CoroutineLauncher.launch {
                                    ProfileIdLookupLambda(dao, 4, dataRef, 5, errorRef).invoke(this)
                                }
                            }
                            // Success wraps a fresh mapping of the body, not the dao instance
                            // cached above.
                            return Success(rawData.mapToDomainModel())
                        }
                        if (!TextUtils.isEmpty(apiDao.message)) {
                            var message = "" + apiDao.message
                            if (message.contains(".exception", true) ||
                                message.contains(".java", true)
                            ) {
                                message = ErrorMessages.defaultErrorMessage()
                            }
                            // These case-sensitive phrase checks replace the server text with
                            // localized strings: the number-not-found resource when "number not
                            // valid" is present, otherwise the generic failure resource.
                            if (message.contains("Super WhatsApp", false)) {
                                message = if (message.contains("number not valid", false)) {
                                    ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found)
                                } else {
                                    ValdevelApp.application.getString(StringIds.error_message_superwa_failed)
                                }
                            }
                            return Failure(HttpError(Throwable(message)))
                        }
                        if (apiDao.errors != null) {
                            val errors = ArrayList<String>()
                            for (baseError: BaseErrorDao in apiDao.errors!!) {
                                val errorMessage = baseError.message
                                if (errorMessage != null) {
                                    errors.add(errorMessage)
                                }
                            }
                            return Failure(HttpError(Throwable(errors.joinToString(", "))))
                        }
                        return Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
                    } catch (exception: Exception) {
                        return Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
                    }
                }
            }
            // A success with a null body, or a failure without an error body, skips this block and
            // returns the default Failure at the end.
            if (!apiResponse.isSuccessful && response.errorBody() != null) {
                val httpError = HttpError(Throwable(apiResponse.message), apiResponse.code)
                // On 401, stored preferences are migrated and cleared before the unauthorized
                // message is returned, and the error body is never parsed.
                if (httpError.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.unauthorizedMessage())))
                }
                var message: String? = ErrorMessages.defaultErrorMessage()
                try {
                    val gson = ValdevelApp.gson
                    // Reading the HttpError back as BaseErrorResponseDao makes its Throwable's
                    // detailMessage, the HTTP status message, the candidate text. A failing
                    // round-trip leaves the default message.
                    val errorDao = gson.fromJson(gson.toJson(httpError), BaseErrorResponseDao::class.java) as BaseErrorResponseDao
                    if (errorDao.throwable != null &&
                        !TextUtils.isEmpty(errorDao.throwable!!.detailMessage)
                    ) {
                        message = errorDao.throwable!!.detailMessage
                        if (TextUtils.isEmpty(message) ||
                            "$message".contains(".exception", true) ||
                            "$message".contains(".java", true)
                        ) {
                            message = ErrorMessages.defaultErrorMessage()
                        }
                    }
                } catch (ignored: Exception) {
                }
                return Failure(HttpError(Throwable(message)))
            }
        } catch (exception: Exception) {
            var message = exception.message
            if (StringUtils.contains(message, ".exception", true) ||
                StringUtils.contains(message, ".java", true)
            ) {
                message = ErrorMessages.defaultErrorMessage()
            }
            return Failure(HttpError(Throwable(message)))
        }
        return Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
    }
}
