/*
 * Uploads a multipart blog request to the blog endpoint with the given query map and body, and
 * converts the reply into a Result2 holding one BlogDomainDao. Headers come from a stored
 * preference, which is passed through StringUtils.processValue when it is non-empty. A successful
 * body goes through the same BaseApiDao checks as the list request. Only a Success clears the
 * preferences matched by the blog URL. A failed response becomes an HttpError failure, and a 401
 * also clears stored preferences.
 */
package app.blog3

import android.text.TextUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_utils.data.BlogDomainDao
import app.cache.StringIds
import app.config2.PrefsUtil
import app.endpoints.ApiEndpoints
import common.result.Failure
import common.result.Result2
import common.result.Success
import ej.f1_2
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import app.text.StringUtils

class BlogRequestLambda(
    private val owner: BlogRepository,
    private val queryMap: HashMap<String?, String?>,
    private val body: f1_2,
) {
    suspend operator fun invoke(): Result2<BlogDomainDao?> {
        val endpoint = ApiEndpoints.blogUrl
        val storedValue: String? = PrefsUtil.getPreference("5v4629NQhg")
        // An empty or missing stored value sends null to defaultHeaders rather than a processed
        // string.
        val headerValue: String? =
            if (TextUtils.isEmpty(storedValue)) null else StringUtils.processValue(storedValue, false)
        val defaultHeaders = HeaderFactory.defaultHeaders(headerValue)
        // The upload runs before the try, so an exception it throws propagates to the caller
        // unchanged.
        val response = owner.blogApi.uploadMultipart(endpoint, defaultHeaders, queryMap, body)
        try {
            if (response.response.isSuccessful() && response.body != null) {
                try {
                    // The Gson round trip reads data, message and errors from whatever type the
                    // body has; a null result gives the generic error.
                    val apiModel =
                        ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(response.body), BaseApiDao::class.java)
                    return if (apiModel != null) {
                        if (apiModel.data != null) {
                            val message = apiModel.message
                            // A message containing '.exception' or '.java' in any case overrides
                            // present data with the generic error; 'Foo.java:10' fails, 'Created'
                            // passes.
                            if (!TextUtils.isEmpty(message) && ("" + message).contains(
                                    ".exception", true
                                )
                                || ("" + message).contains(".java", true)
                            ) {
                                Failure(HttpError(Throwable(ErrorMessages.genericError())))
                            } else {
                                // A mapped value that is not a BlogDomainDao throws
                                // ClassCastException here, which is caught below as the generic
                                // error, so preferences are left untouched.
                                val domainModel = response.body!!.mapToDomainModel() as BlogDomainDao
                                // Preferences are cleared only after the mapping succeeds and
                                // before Success is returned, using the blog URL as the match.
                                PrefsUtil.removePreferencesContaining(ApiEndpoints.blogUrl)
                                Success(response.body!!.mapToDomainModel())
                            }
                        } else if (!TextUtils.isEmpty(apiModel.message)) {
                            val msg = "" + apiModel.message
                            val errorMsg =
                                if (msg.contains(
                                        ".exception", true
                                    ) || msg.contains(
                                        ".java", true
                                    )
                                ) ErrorMessages.genericError() else msg
                            // A case-sensitive match on the fixed marker phrase picks a localized
                            // resource: number-not-found if 'number not valid' is present,
                            // otherwise the failed message.
                            val errorMsgResult =
                                if (errorMsg.contains("Super WhatsApp", false)) {
                                    if (errorMsg.contains(
                                            "number not valid", false
                                        )
                                    ) ValdevelApp.application!!.getString(
                                        StringIds.error_message_superwa_number_not_found
                                    ) else ValdevelApp.application!!.getString(
                                        StringIds.error_message_superwa_failed
                                    )
                                } else errorMsg
                            Failure(HttpError(Throwable(errorMsgResult)))
                        } else if (apiModel.errors != null) {
                            val errors: List<BaseErrorDao> = apiModel.errors
                            val errorMessages: MutableCollection<String?> = ArrayList<String?>()
                            for (error in errors) {
                                if (error.message != null) {
                                    errorMessages.add(error.message)
                                }
                            }
                            Failure(HttpError(Throwable(errorMessages.joinToString(", "))))
                        } else {
                            Failure(HttpError(Throwable(ErrorMessages.genericError())))
                        }
                    } else Failure(HttpError(Throwable(ErrorMessages.genericError())))
                } catch (ignored: Exception) {
                    // Parsing, casting or preference failures on the success path all collapse
                    // into the generic error.
                    return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                }
            }
            if (!response.response.isSuccessful() && response.errorBody != null) {
                val httpError =
                    HttpError(Throwable(response.response.errorMessage), response.response.errorCode)
                // A 401 migrates legacy keys, clears the default preferences and returns
                // session-expired; any other code goes on to the message extraction below.
                return if (httpError.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
                } else {
                    var errorMsg: String?
                    errorMsg = ErrorMessages.genericError()
                    try {
                        // Reading the serialized HttpError back as BaseErrorResponseDao exposes
                        // throwable.detailMessage; a non-empty value without '.exception' or
                        // '.java' replaces the generic default.
                        val errorResponse = ValdevelApp.gson.fromJson(
                            ValdevelApp.gson.toJson(httpError),
                            BaseErrorResponseDao::class.java
                        )
                        if (errorResponse != null && errorResponse.throwable != null) {
                            if (!TextUtils.isEmpty(errorResponse.throwable.detailMessage)) {
                                errorMsg = errorResponse.throwable.detailMessage
                                if (TextUtils.isEmpty(errorMsg) || ("" + errorMsg).contains(
                                        ".exception", true
                                    ) || ("" + errorMsg).contains(
                                        ".java", true
                                    )
                                ) {
                                    errorMsg = ErrorMessages.genericError()
                                }
                                Failure(HttpError(Throwable(errorMsg)))
                            } else Failure(HttpError(Throwable(errorMsg)))
                        } else Failure(HttpError(Throwable(errorMsg)))
                    } catch (ignored: Exception) {
                        // If that parse throws, the failure uses errorMsg as set so far, which is
                        // normally the generic error.
                        Failure(HttpError(Throwable(errorMsg)))
                    }
                }
            }
        } catch (e: Exception) {
            // Other exceptions keep their message unless it contains '.exception' or '.java'.
            return Failure(
                HttpError(
                    Throwable(
                        if (StringUtils.contains(
                                e.message, ".exception", true
                            ) || StringUtils.contains(e.message, ".java", true)
                        ) ErrorMessages.genericError() else e.message
                    )
                )
            )
        }
        // Falls through to here for a successful response with a null body, or a failed one
        // without an errorBody.
        return Failure(HttpError(Throwable(ErrorMessages.genericError())))
    }
}
