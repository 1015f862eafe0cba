/*
 * Fetches form-builder options for an endpoint and maps each outcome to a Result2. invoke calls
 * the repository's API with headers built from a stored token, then branches on the response. A
 * successful body yields the options, or an error taken from its message or errors fields. An
 * unsuccessful response with an error body yields an HttpError, and a 401 also clears stored
 * preferences. Text that looks like Java error output is replaced by the generic error message.
 */
package app.regions

import android.text.TextUtils
import app.cache.CacheHelper
import app.cache.StringIds
import app.config2.PrefsUtil
import app.text.StringUtils
import app.firestore.HeaderFactory
import app.errors.ErrorMessages
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.OptionDomainDao
import common.result.Failure
import common.result.Result2
import common.result.Success

/**
 * Calls the API for [endpoint], validates the response and caches the options
 * with status 1. Returns a [Success] with the mapped options or a [Failure]
 * carrying an [HttpError].
 */
class SubmitRequestAction(
    private val repository: RegionRepository,
    private val endpoint: String
) : suspend () -> Result2 {
    override suspend fun invoke(): Result2 {
        val token = PrefsUtil.getPreference("5v4629NQhg")
        // An empty stored token sends null to the header builder; otherwise the normalized token
        // is used. This call sits outside the try blocks, so its exceptions reach the caller.
        val response = repository.api.fetchAreaFormBuilder(
            endpoint,
            HeaderFactory.buildHeaders(
                if (TextUtils.isEmpty(token)) null else StringUtils.normalize(token, false),
                true
            )
        )
        try {
            // A successful response with a null body matches neither branch and ends at the
            // generic failure at the bottom.
            if (response.raw().isSuccessful && response.body() != null) {
                val baseAreaDao = response.body()!!
                try {
                    // Round-tripping the body through JSON lets its data, message and errors
                    // fields be read as BaseApiDao, whatever the body's declared type.
                    val apiResponse = ValdevelApp.gson.fromJson(
                        ValdevelApp.gson.toJson(baseAreaDao),
                        BaseApiDao::class.java
                    )
                    if (apiResponse != null) {
                        if (apiResponse.data != null) {
                            val messageResponse =
                                (apiResponse.message ?: "")
                            // Even when data is present, a message that looks like Java error
                            // text, such as one containing "Handler.java", turns the call into a
                            // generic failure.
                            if ((!TextUtils.isEmpty(messageResponse) && messageResponse.contains(
                                    ".exception",
                                    true
                                )) || messageResponse.contains(".java", true)
                            ) {
                                return Failure(
                                    HttpError(
                                        Throwable(ErrorMessages.genericError())
                                    )
                                )
                            }
                            // If the mapped list is not an ArrayList, this cast throws and the
                            // catch below returns the generic failure.
                            val listOptions = baseAreaDao.mapToDomainModel() as ArrayList<OptionDomainDao>
                            // Only status-1 options are cached. With statuses 1, 0, 1 the cache
                            // gets two entries, and a list that filters down to nothing is still
                            // cached as an empty array.
                            if (listOptions.size > 0) {
                                val listOptionsNew = ArrayList<OptionDomainDao>()
                                for (option in listOptions) {
                                    if (option.status == 1) {
                                        listOptionsNew.add(option)
                                    }
                                }
                                val cacheStr = ValdevelApp.gson.toJson(listOptionsNew)
                                CacheHelper.saveWithExpiry(
                                    2,
                                    1,
                                    endpoint,
                                    cacheStr
                                )
                            }
                            // The returned list is mapped afresh from the body, so it is not
                            // filtered by status and can differ from what was cached.
                            return Success(baseAreaDao.mapToDomainModel())
                        } else if (!TextUtils.isEmpty(apiResponse.message)) {
                            var message = "".plus(apiResponse.message)
                            if (message.contains(".exception", true) ||
                                message.contains(".java", true)
                            ) {
                                message = ErrorMessages.genericError()
                            }
                            // These checks are case-sensitive. A match replaces the server text
                            // with one of two localized messages, chosen by whether the text also
                            // contains "number not valid".
                            if (message.contains("Super WhatsApp", false)) {
                                if (message.contains("number not valid", false)) {
                                    message = ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found)
                                } else {
                                    message = ValdevelApp.application.getString(StringIds.error_message_superwa_failed)
                                }
                            }
                            return Failure(HttpError(Throwable(message)))
                        } else if (apiResponse.errors != null) {
                            // Null messages are skipped: messages "a", null, "b" give "a, b", and
                            // all-null messages give an empty text.
                            val msgs = ArrayList<String>()
                            val errors = apiResponse.errors!!
                            for (item in errors) {
                                if (item.message != null) msgs.add(item.message!!)
                            }
                            return Failure(HttpError(Throwable(msgs.joinToString(", "))))
                        } else {
                            return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                        }
                    } else {
                        return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                    }
                } catch (ex: Exception) {
                    return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                }
            } else if (!response.raw().isSuccessful && response.errorBody() != null) {
                // Built from the raw HTTP status message and code, not from the error body's
                // content.
                val err = HttpError(
                    Throwable(
                        response.raw().message
                    ), response.raw().code
                )
                // On a 401, legacy keys are migrated and default preferences cleared, and the
                // caller gets the session-expired message instead of any server text.
                if (err.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
                }
                var errMessage: String? = ErrorMessages.genericError()
                try {
                    // Serializing the HttpError and reading it back as BaseErrorResponseDao
                    // recovers the throwable's detailMessage, which here is the raw status
                    // message. Any failure keeps the generic text.
                    val errorData = ValdevelApp.gson.fromJson(
                        ValdevelApp.gson.toJson(err),
                        BaseErrorResponseDao::class.java
                    )
                    if (errorData.throwable != null && !TextUtils.isEmpty(errorData.throwable!!.detailMessage)) {
                        errMessage = errorData.throwable!!.detailMessage
                        if (TextUtils.isEmpty(errMessage) ||
                            "".plus(errMessage).contains(".exception", true) ||
                            "".plus(errMessage).contains(".java", true)
                        ) {
                            errMessage = ErrorMessages.genericError()
                        }
                    }
                } catch (ex: Exception) {
                    // ignore
                }
                return Failure(HttpError(Throwable(errMessage)))
            }
        } catch (ex: Exception) {
            // Handles exceptions raised while reading the response. Java-looking messages are
            // hidden behind the generic text, and others pass through as they are.
            val rawMessage = ex.message
            var errMessage: String?
            if (StringUtils.containsText(rawMessage, ".exception", true)
                || StringUtils.containsText(rawMessage, ".java", true)
            ) {
                errMessage = ErrorMessages.genericError()
            } else {
                errMessage = rawMessage
            }
            return Failure(HttpError(Throwable(errMessage)))
        }
        // Reached when an unsuccessful response has no error body, or a successful one has no
        // body.
        return Failure(HttpError(Throwable(ErrorMessages.genericError())))
    }
}
