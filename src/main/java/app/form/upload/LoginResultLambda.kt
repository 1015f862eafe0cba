/*
 * Fetches a list for a given URL and query map, caches a non-empty result under prefName for a
 * period that depends on the signed-in user, and wraps the outcome in Success or Failure. The auth
 * value is read from a shared Ref, so the caller can set it before invoking. On success the method
 * also records the installed app version name under LAST_APP_VERSION. Errors follow a fixed path:
 * a 401 clears preferences and yields the unauthorized message, other statuses and exceptions
 * yield filtered or generic text.
 */
package app.form.upload

import kotlinx.coroutines.CoroutineScope
import ticket.TicketRepository
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import app.cache.CacheHelper
import app.config2.PrefsUtil
import app.text.StringUtils
import app.firestore.HeaderFactory
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_user.data.UserDomainDao
import common.result.Failure
import common.result.Success
import java.net.HttpURLConnection
import kotlin.jvm.internal.Ref
import app.errors.ErrorMessages
import session.SessionStore
import app.text.StringUtils2

class LoginResultLambda(
    private val service: TicketRepository,
    private val url: String,
    private val authorization: Ref.ObjectRef<Any?>,
    private val headers: HashMap<String, String>,
    private val prefName: String,
) {
    /**
     * This is a member extension on CoroutineScope, so it can only be called with both this object
     * and a scope as receivers, for example inside with(lambda) { scope.invoke() }.
     */
    suspend operator fun CoroutineScope.invoke(): Any {
        // Reads the Ref's current element at call time and casts it to String?, so a value of any
        // other type throws before the request is sent.
        val updatedHeaders =
            HeaderFactory.buildHeaders(authorization.element as String?)

        // headers is the caller's map and is passed as the third argument, separate from the
        // freshly built auth headers.
        val response = service.preferences.getCategoryByKabKota(
            url,
            updatedHeaders,
            headers
        )
        try {
            val info = response.raw()
            if (info.isSuccessful && response.body() != null) {
                val result = response.body()
                try {
                    val element = ValdevelApp.gson.toJson(result)
                    val data = ValdevelApp.gson.fromJson(element, BaseApiDao::class.java) as BaseApiDao<*>?
                    if (data != null) {
                        if (data.data != null) {
                            val read = result!!.mapToDomainModel()
                            // A mapped model that is not a List throws here and is turned into the
                            // generic failure by the inner catch.
                            val list = read as List<*>
                            // Missing, empty or unparsable session JSON all give null, and a null
                            // user counts as a user without an officer.
                            val userDomainDao: UserDomainDao? = try {
                                val json = SessionStore.userJson()
                                if (!TextUtils.isEmpty(json)) {
                                    ValdevelApp.gson.fromJson(json, UserDomainDao::class.java) as UserDomainDao?
                                } else {
                                    null
                                }
                            } catch (_: Exception) {
                                null
                            }
                            // A session user with officerDomainDao set gets 24 and anyone else
                            // gets 1; for example, an empty session JSON leads to 1.
                            val minutes = if (userDomainDao?.officerDomainDao == null) {
                                1
                            } else {
                                24
                            }
                            // Empty lists are never cached, so the next call goes to the network
                            // again.
                            if (list.isNotEmpty()) {
                                CacheHelper.saveWithExpiry(
                                    10, minutes, prefName,
                                    ValdevelApp.gson.toJson(read)
                                )
                            }
                            // If the package lookup fails, pInfo is null and null is stored as the
                            // version name.
                            val pInfo: PackageInfo? = try {
                                ValdevelApp.application.packageManager.getPackageInfo(
                                    ValdevelApp.application.packageName, 0
                                )
                            } catch (_: PackageManager.NameNotFoundException) {
                                null
                            }
                            val appVersionName = pInfo?.versionName
                            PrefsUtil.putDefaultPreference(
                                "LAST_APP_VERSION",
                                appVersionName
                            )
                            // The model is mapped a second time for the returned value rather than
                            // reusing read.
                            return Success(result.mapToDomainModel())
                        }
                        // With data null, a message equal to Success still counts as success, any
                        // other non-empty message becomes the failure text, and an empty one gives
                        // the generic error.
                        if (!TextUtils.isEmpty(data.message)) {
                            val errorMs = "" + data.message
                            if (StringUtils2.equalsText(
                                    errorMs, "Success",
                                    true
                                )
                            ) {
                                return Success(result!!.mapToDomainModel())
                            }
                            return Failure(HttpError(Throwable(errorMs)))
                        } else {
                            return Failure(HttpError(Throwable(ErrorMessages.genericErrorMessage())))
                        }
                    } else return Failure(HttpError(Throwable(ErrorMessages.genericErrorMessage())))
                } catch (_: Exception) {
                    return Failure(HttpError(Throwable(ErrorMessages.genericErrorMessage())))
                }
            }
            if (!info.isSuccessful && response.errorBody() != null) {
                val errorResponse = HttpError(Throwable(info.message), info.code)
                // The request is not retried: preferences are migrated and then cleared, and the
                // caller receives the unauthorized message.
                if (errorResponse.errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.unauthorizedMessage())))
                }
                // The generic text is kept unless the serialised HttpError yields a detail message
                // that is non-empty and not equal to .exception or .java.
                var errorMs = ErrorMessages.genericErrorMessage()
                try {
                    val element = errorResponse.let {
                        ValdevelApp.gson.toJson(it)
                    }
                    val data = ValdevelApp.gson.fromJson(element, BaseErrorResponseDao::class.java) as BaseErrorResponseDao
                    val throwable = data.throwable
                    if (throwable != null) {
                        if (!TextUtils.isEmpty(throwable.detailMessage)) {
                            errorMs = "" + throwable.detailMessage
                            if (TextUtils.isEmpty(errorMs) || StringUtils2.equalsText(
                                    "" + errorMs,
                                    ".exception", true
                                ) || StringUtils2.equalsText("" + errorMs, ".java", true)
                            ) {
                                errorMs = ErrorMessages.genericErrorMessage()
                            }
                        }
                    }
                } catch (_: Exception) {
                }
                return Failure(HttpError(Throwable(errorMs)))
            }
        } catch (e: Exception) {
            val errorMs = e.message
            // Messages containing .exception or .java are swapped for the generic text; others
            // pass through as they are.
            val msg = if (StringUtils.containsText(
                    errorMs, ".exception",
                    true
                ) || StringUtils.containsText(errorMs, ".java", true)
            ) {
                ErrorMessages.genericErrorMessage()
            } else {
                errorMs
            }
            return Failure(HttpError(Throwable(msg)))
        }
        // Covers a successful response with a null body and a failed response with a null error
        // body.
        return Failure(HttpError(Throwable(ErrorMessages.genericErrorMessage())))
    }
}
