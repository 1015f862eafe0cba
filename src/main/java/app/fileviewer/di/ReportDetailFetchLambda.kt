/*
 * Fetches one non-PBB tax report through repository.apiClient2 and turns the HTTP response into a
 * Result2. invoke builds an auth header from a stored preference, makes one request, and then
 * walks a fixed ladder of checks. Usable data is saved as JSON under cacheKey and returned as
 * Success. A server message, an error list, a 401 or a thrown exception becomes a Failure wrapping
 * HttpError. Throughout, text that mentions ".exception" or ".java" is replaced with the default
 * error message before it reaches the result.
 */
package app.fileviewer.di

import android.text.TextUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_tax_smartgov.data.NonPbbReportDomainDao
import app.config2.PrefsUtil
import app.text.StringUtils
import app.text.StringUtils2
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import app.cache.CacheHelper
import app.cache.CachedRepository
import app.cache.StringIds

/**
 * cacheKey serves both as the report identifier sent in the request and as the key the mapped
 * report is saved under.
 */
internal class ReportDetailFetchLambda(
    private val repository: TaxRemoteDataSource,
    private val cacheKey: String,
) {
    public suspend fun invoke(): Result2 {
        var token = PrefsUtil.getPreference("5v4629NQhg")
        // An empty stored value yields a null token. Otherwise the value passes through
        // StringUtils.encryptText before HeaderFactory builds the header.
        token = if (TextUtils.isEmpty(token)) null else StringUtils.encryptText(token, false)
        val header = HeaderFactory.buildApiRequestHeader(token, true)
        // This request sits outside the try below, so an exception thrown while making it reaches
        // the caller instead of becoming a Failure.
        val response = repository.apiClient2.fetchNonPbbReport(
            cacheKey, header,
            "rft3_pelaporanpajak.pajakdetail",
            "rft3_pelaporanpajak.lampirans",
        )

        try {
            if (response.raw().isSuccessful) {
                val body = response.body()
                if (body != null) {
                    try {
                        // The body is serialized and parsed back as BaseApiDao so its data,
                        // message and errors fields can be read whatever the body's own type. A
                        // parse error lands in the catch below and yields the default message.
                        val baseResponse = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(body), BaseApiDao::class.java) as? BaseApiDao<*>
                        if (baseResponse != null) {
                            if (baseResponse.data != null) {
                                val dataMessage = baseResponse.message
                                // Even when data is present, a message containing ".exception" or
                                // ".java" turns the call into a failure. The ".java" check runs
                                // whether or not the message is empty.
                                if (!TextUtils.isEmpty(dataMessage) && StringUtils2.contains("" + dataMessage, ".exception", true) ||
                                    StringUtils2.contains("" + dataMessage, ".java", true)
                                ) {
                                    return Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
                                }
                                // If mapToDomainModel does not return a NonPbbReportDomainDao,
                                // this cast throws and the inner catch returns the default
                                // message, so nothing is cached.
                                val report = body.mapToDomainModel() as NonPbbReportDomainDao
                                CacheHelper.saveCache(CacheHelper, cacheKey, ValdevelApp.gson.toJson(report))
                                // The Success carries a second mapping of the body, not the report
                                // instance that was just cached.
                                return Success(body.mapToDomainModel())
                            }
                            if (!TextUtils.isEmpty(baseResponse.message)) {
                                val message = StringBuilder("")
                                message.append("" + baseResponse.message)
                                var finalMessage = message.toString()
                                if (StringUtils2.contains(finalMessage, ".exception", true) ||
                                    StringUtils2.contains(finalMessage, ".java", true)
                                ) {
                                    finalMessage = ErrorMessages.defaultErrorMessage()
                                }
                                // For example, "Super WhatsApp number not valid" becomes the
                                // number-not-found string and "Super WhatsApp timeout" becomes the
                                // generic failure string. Other messages pass through unchanged
                                // once they clear the ".exception"/".java" check.
                                if (StringUtils2.contains(finalMessage, "Super WhatsApp", false)) {
                                    if (StringUtils2.contains(finalMessage, "number not valid", false)) {
                                        finalMessage = ValdevelApp.application
                                            .getString(StringIds.error_message_superwa_number_not_found)
                                    } else {
                                        finalMessage = ValdevelApp.application
                                            .getString(StringIds.error_message_superwa_failed)
                                    }
                                }
                                return Failure(HttpError(Throwable(finalMessage)))
                            }
                            // Reached only when data is null and message is empty. Non-null error
                            // messages are joined, so messages "A", null, "B" give "A, B", and a
                            // list whose messages are all null gives an empty message.
                            if (baseResponse.errors != null) {
                                val errorMessages = ArrayList<String>()
                                for (errorDao in baseResponse.errors) {
                                    if (errorDao.message != null) {
                                        errorMessages.add(errorDao.message!!)
                                    }
                                }
                                return Failure(HttpError(Throwable(errorMessages.joinToString(", "))))
                            }
                            return Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
                        } else {
                            return Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
                        }
                    } catch (t: Exception) {
                        return Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
                    }
                }
            }
            // Only a non-successful response with an error body enters here. A successful response
            // with a null body skips this and ends at the final default failure.
            if (!response.raw().isSuccessful && response.errorBody() != null) {
                val throwable = HttpError(Throwable(response.raw().message), response.raw().code)
                if (throwable.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.sessionExpiredMessage())))
                }
                var message: String? = ErrorMessages.defaultErrorMessage()
                try {
                    // The HttpError built from the HTTP status message and code is itself
                    // serialized and read back as BaseErrorResponseDao to pull its throwable's
                    // detailMessage. The error body's contents are not read here, and any failure
                    // in this step keeps the default message.
                    val errorResponse = ValdevelApp.gson.fromJson(
                        ValdevelApp.gson.toJson(throwable),
                        BaseErrorResponseDao::class.java
                    ) as? BaseErrorResponseDao
                    if (errorResponse != null && errorResponse.throwable != null && !TextUtils.isEmpty(errorResponse.throwable!!.detailMessage)) {
                        message = errorResponse.throwable!!.detailMessage
                        if (TextUtils.isEmpty(message) ||
                            StringUtils2.contains("" + message, ".exception", true) ||
                            StringUtils2.contains("" + message, ".java", true)
                        ) {
                            message = ErrorMessages.defaultErrorMessage()
                        }
                    }
                } catch (e: Exception) {
                    // fallthrough
                }
                return Failure(HttpError(Throwable(message)))
            }
        } catch (e: Exception) {
            // Catches exceptions raised while reading the response and filters their message the
            // same way as server text.
            var message = e.message
            if (StringUtils.containsText(message, ".exception", true) ||
                StringUtils.containsText(message, ".java", true)
            ) {
                message = ErrorMessages.defaultErrorMessage()
            }
            return Failure(HttpError(Throwable(message)))
        }

        // Reached when a successful response has a null body, or a failed one has no error body.
        return Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
    }
}
