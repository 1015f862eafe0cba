/*
 * Performs one authenticated blog-list request through the owner's blogApi and turns the reply
 * into a Result2. A successful body is re-read as BaseApiDao to choose one of three outcomes: a
 * Success, a failure built from its message, or a failure built from its errors list. Only a
 * Success writes the mapped list to the cache under FIND_BLOG_LIST_TAG and logTag. An error body
 * becomes an HttpError failure, and a 401 also clears stored preferences. Any message that
 * contains '.exception' or '.java' is replaced by the generic error text.
 */
package app.blog3

import android.text.TextUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_utils.data.BlogDomainDao
import app.cache.CacheHelper
import app.cache.CachedRepository
import app.cache.StringIds
import app.config2.PrefsUtil
import common.result.Failure
import common.result.Result2
import common.result.Success
import kotlin.jvm.internal.Ref
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import app.text.StringUtils

/**
 * headersRef is read only when invoke runs, so whatever its element holds at that moment is the
 * value sent, not the value it held at construction.
 */
class ApiRequestLambda(
    private val owner: BlogRepository,
    private val endpoint: String,
    private val headersRef: Ref.ObjectRef<String?>,
    private val flags: Int,
    private val logTag: String?,
) {
    suspend operator fun invoke(): Result2<List<BlogDomainDao>> {
        val headers = HeaderFactory.authHeaders(headersRef.element, true)
        // The request is issued before the try below, so an exception thrown by the call itself
        // reaches the caller instead of becoming a Failure.
        val response = owner.blogApi.request(endpoint, headers, flags)
        try {
            if (response.response.isSuccessful() && response.body != null) {
                try {
                    // Serializing the body to JSON and parsing it as BaseApiDao gives a uniform
                    // view of data, message and errors whatever the body's type; a null parse
                    // result yields the generic error.
                    val apiResponse = ValdevelApp.gson.fromJson(
                        ValdevelApp.gson.toJson(response.body),
                        BaseApiDao::class.java
                    )
                    return if (apiResponse != null) {
                        if (apiResponse.data != null) {
                            val message2 = apiResponse.message
                            // Even with data present, a message containing '.exception' or '.java'
                            // in any case turns the result into the generic error; for example 'at
                            // Handler.java:42' fails while 'Saved' passes.
                            if (!TextUtils.isEmpty(message2) && ("" + message2).contains(
                                    ".exception", true
                                )
                                || ("" + message2).contains(".java", true)
                            ) {
                                Failure(HttpError(Throwable(ErrorMessages.genericError())))
                            } else {
                                // The cast checks only that the mapped value is a List; a non-list
                                // throws ClassCastException, which the inner catch turns into the
                                // generic error.
                                val domainResult = response.body!!.mapToDomainModel() as List<BlogDomainDao>
                                // The cache stores the JSON of this first mapping, while the
                                // Success below carries the result of a second mapToDomainModel
                                // call.
                                CacheHelper.saveCache(
                                    CachedRepository.FIND_BLOG_LIST_TAG,
                                    logTag,
                                    ValdevelApp.gson.toJson(domainResult)
                                )
                                Success(response.body!!.mapToDomainModel())
                            }
                        } else if (!TextUtils.isEmpty(apiResponse.message)) {
                            val msg = "" + apiResponse.message
                            val errorMsg =
                                if (msg.contains(
                                        ".exception", true
                                    ) || msg.contains(
                                        ".java", true
                                    )
                                ) ErrorMessages.genericError() else msg
                            // A case-sensitive match on the fixed marker phrase swaps in a
                            // localized resource: number-not-found when 'number not valid' also
                            // appears, otherwise the failed message.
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
                        } else if (apiResponse.errors != null) {
                            val errorList = apiResponse.errors
                            val baseErrorDaos: MutableCollection<String?> = ArrayList<String?>()
                            for (error in errorList) {
                                if (error.message != null) {
                                    baseErrorDaos.add(error.message)
                                }
                            }
                            Failure(HttpError(Throwable(baseErrorDaos.joinToString(", "))))
                        } else {
                            Failure(HttpError(Throwable(ErrorMessages.genericError())))
                        }
                    } else Failure(HttpError(Throwable(ErrorMessages.genericError())))
                } catch (ignored: Exception) {
                    // Any exception while parsing, mapping or caching on the success path
                    // collapses into the generic error.
                    return Failure(HttpError(Throwable(ErrorMessages.genericError())))
                }
            }
            if (!response.response.isSuccessful() && response.errorBody != null) {
                val httpError =
                    HttpError(Throwable(response.response.errorMessage), response.response.errorCode)
                // HTTP 401 runs legacy-key migration and then clears the default preferences
                // before returning the session-expired message; other codes leave preferences
                // untouched.
                return if (httpError.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
                } else {
                    var errorMsg: String?
                    errorMsg = ErrorMessages.genericError()
                    try {
                        // The HttpError built above is serialized and read back as
                        // BaseErrorResponseDao; its throwable.detailMessage, if non-empty and free
                        // of '.exception' or '.java', becomes the message, otherwise the generic
                        // error stays.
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
                        Failure(HttpError(Throwable(errorMsg)))
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions raised inside the try keep their own message unless it contains
            // '.exception' or '.java'.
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
        // Reached when a successful response has a null body, or a failed response has no
        // errorBody.
        return Failure(HttpError(Throwable(ErrorMessages.genericError())))
    }
}
