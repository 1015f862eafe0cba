/*
 * Posts a form result body to the given url with auth headers built from the current token, then
 * turns the response into a Success or a Failure. On success with a non-empty list, it also caches
 * that list as JSON under logTag and stores the installed version name before returning the mapped
 * data. A 401 clears preferences and reports an expired session. Other failures become a message
 * with technical text hidden.
 */
package app.form.upload

import ticket.TicketRepository
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import android.content.pm.PackageManager
import android.text.TextUtils
import kotlin.jvm.internal.Ref
import java.util.HashMap
import common.result.Success
import common.result.Failure
import app.cache.CacheHelper
import app.cache.DomainMappable
import app.config2.PrefsUtil
import app.errors.ErrorMessages
import app.text.StringUtils
import app.firestore.HeaderFactory

class FormResultSubmitter(
    private val repository: TicketRepository,
    private val url: String,
    private val authToken: Ref.ObjectRef<String>,
    private val headers: okhttp3.RequestBody,
    private val logTag: String
) {
    suspend operator fun invoke(): Any {
        // authToken is a shared reference, so the token used is whatever it holds at call time.
        // headers is the request body and is sent as is.
        val response = repository.apiService.submitBody(url, HeaderFactory.authHeaders(authToken.element), headers)
        val tag = logTag
        try {
            if (response.isSuccessful && response.body() != null) {
                val data = response.body() as DomainMappable
                try {
                    val result = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(data), BaseApiDao::class.java)
                    if (result != null) {
                        if (result.data != null) {
                            // The mapped data must be a list. Any other type throws, and the inner
                            // catch turns that into the general error. An empty list is returned
                            // as Success without caching.
                            val listData = data.mapToDomainModel() as List<*>
                            if (listData.size > 0) {
                                CacheHelper.saveWithExpiry(12, 10 , tag, ValdevelApp.gson.toJson(listData))
                                var version: String? = null

                                try {
                                    // If the package is not found, version stays null, and null is
                                    // then stored under LAST_APP_VERSION.
                                    version = ValdevelApp.application.packageManager
                                        .getPackageInfo(ValdevelApp.application.packageName, 0).versionName
                                } catch (e: PackageManager.NameNotFoundException) {
                                }

                                PrefsUtil.putDefaultPreference(
                                    "LAST_APP_VERSION",
                                    version
                                )
                            }
                            return Success(data.mapToDomainModel())
                        } else if (!TextUtils.isEmpty(result.message)) {
                            val message = "${result.message}"
                            // A message containing Success in any case is treated as success even
                            // without data.
                            return if (message.contains(
                                    "Success",
                                    true
                                )) Success(data.mapToDomainModel()) else {
                                Failure(HttpError(Throwable(message)))
                            }
                        } else {
                            return Failure(HttpError(Throwable(ErrorMessages.generalError())))
                        }
                    } else {
                        return Failure(HttpError(Throwable(ErrorMessages.generalError())))
                    }
                } catch (e: Exception) {
                    return Failure(HttpError(Throwable(ErrorMessages.generalError())))
                }
            } else if (!response.isSuccessful && response.errorBody() != null) {
                val error = HttpError(Throwable(response.message()), response.code())
                if (error.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
                }
                var message = ErrorMessages.generalError()
                try {
                    // The serialized HttpError is read back to get its throwable's detailMessage,
                    // which is the response's status message. Text naming .exception or .java is
                    // replaced by the general error, and parse errors keep the general error.
                    val errorBody = ValdevelApp.gson.fromJson(
                        ValdevelApp.gson.toJson(error),
                        BaseErrorResponseDao::class.java
                    )
                    if (errorBody.throwable != null) {
                        if (!TextUtils.isEmpty(errorBody.throwable?.detailMessage)) {
                            message = errorBody.throwable?.detailMessage!!
                            if (TextUtils.isEmpty(message) || "$message".contains(
                                    ".exception",
                                    true
                                ) || "$message".contains(".java", true)
                            ) {
                                message = ErrorMessages.generalError()
                            }
                        }
                    }
                } catch (ignore: Exception) {
                }

                return Failure(HttpError(Throwable(message)))
            }
        } catch (e: Exception) {
            // For example, an exception message of Parser.java:12 contains .java and is reported
            // as the general error.
            val message = e.message
            val text = if (StringUtils.containsText(message, ".exception", true)
                || StringUtils.containsText(message, ".java", true)
            ) {
                ErrorMessages.generalError()
            } else {
                message
            }
            return Failure(HttpError(Throwable(text)))
        }
        // Reached when a successful response has no body, or a failed one has no error body.
        return Failure(HttpError(Throwable(ErrorMessages.generalError())))
    }
}
