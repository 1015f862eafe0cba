/*
 * Runs the request for an already-built prices URL through getPricesForDate and turns the response
 * into a Result2, a Success with the mapped commodity list or a Failure holding an HttpError. It
 * reads the body through Gson as BaseApiDao so the data, message and errors fields decide the
 * outcome in that order. A non-empty list is cached under the URL with CacheHelper.saveWithExpiry,
 * unlike PriceResponseHandler's plain saveCache. A 401 clears stored preferences, and messages
 * that mention ".exception" or ".java" are replaced with the generic unknown error.
 */
package app.miterio.remote

import android.text.TextUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_miterio.data.MiteRioCommodityItemDomainDao
import common.result.Failure
import common.result.Result2
import common.result.Success
import app.cache.CachedRepository
import app.cache.CacheHelper
import app.cache.DomainMappable
import app.cache.StringIds
import app.errors.ErrorMessages
import app.config2.PrefsUtil
import app.text.StringUtils

/**
 * Same role as [PriceResponseHandler] but for the yesterday's prices request; non-empty results
 * are cached through [CachedRepository.saveCacheWithExpiry].
 */
internal class YesterdayPriceResponseHandler(
    private val repository: NewsRepository,
    private val url: String
) {

    /**
     * The request runs inside the try block, so an exception thrown by getPricesForDate itself is
     * caught here.
     */
    suspend fun handle(): Result2 {
        // Exceptions thrown outside the inner parsing try, such as from the request or the 401
        // preference calls, end in the outer catch.
        try {
            val result = repository.api.getPricesForDate(url)
            if (result.isSuccessful && result.body() != null) {
                // The cast sits before the inner try, so a body that is not DomainMappable is
                // handled by the outer catch.
                val mappable = result.body() as DomainMappable
                try {
                    // Writing the body to JSON and reading it back as BaseApiDao gives access to
                    // the common envelope fields whatever the body's class is.
                    val baseApiDao = ValdevelApp.gson.fromJson(
                        ValdevelApp.gson.toJson(mappable),
                        BaseApiDao::class.java
                    )

                    // A present data field takes priority over message and errors, so a normal
                    // message alongside data does not block success.
                    if (baseApiDao != null) {
                        if (baseApiDao.data != null) {
                            val message = baseApiDao.message
                            // A response that carries data but whose message contains ".exception"
                            // or ".java", in any case, is still reported as the generic failure.
                            if (!TextUtils.isEmpty(message) && ("" + message).contains(
                                    ".exception",
                                    true
                                ) || ("" + message).contains(".java", true)
                            ) {
                                return Failure(
                                    HttpError(
                                        Throwable(
                                            ErrorMessages.unknownError()
                                        )
                                    )
                                )
                            } else {
                                // If mapToDomainModel does not return a List, the cast throws and
                                // the inner catch reports the unknown error.
                                val results =
                                    mappable.mapToDomainModel() as List<MiteRioCommodityItemDomainDao>
                                // Only non-empty lists are cached, and an empty list still returns
                                // as Success.
                                if (results.isNotEmpty()) {
                                    // The cached value is the JSON of the mapped list, stored
                                    // under the same URL the loader uses as its cache key.
                                    CacheHelper.saveWithExpiry(
                                        11,
                                        1,
                                        url,
                                        ValdevelApp.gson.toJson(results)
                                    )
                                }

                                // The Success data comes from a second mapToDomainModel call
                                // rather than from results.
                                return Success(mappable.mapToDomainModel())
                            }
                        } else if (!TextUtils.isEmpty(baseApiDao.message)) {
                            var messageError = "" + baseApiDao.message
                            if (messageError.contains(".exception", true) || messageError.contains(
                                    ".java",
                                    true
                                )
                            ) {
                                messageError = ErrorMessages.unknownError()
                            }
                            // This check is case-sensitive and sees the message only after the
                            // stack-trace replacement above.
                            if (messageError.contains("Super WhatsApp", false)) {
                                if (messageError.contains("number not valid", false)) {
                                    messageError =
                                        ValdevelApp.application
                                            .getString(StringIds.error_message_superwa_number_not_found)
                                } else {
                                    messageError =
                                        ValdevelApp.application
                                            .getString(StringIds.error_message_superwa_failed)
                                }
                            }
                            return Failure(HttpError(Throwable(messageError)))
                        } else if (baseApiDao.errors != null) {
                            // Non-null error messages are joined with ", ", so "A" and "B" become
                            // "A, B", and a list without messages gives an empty text.
                            val errors = ArrayList<String>()
                            for (errorDao in baseApiDao.errors) {
                                if (errorDao.message != null) {
                                    errors.add(errorDao.message!!)
                                }
                            }
                            return Failure(HttpError(Throwable(errors.joinToString(", "))))
                        } else {
                            return Failure(HttpError(Throwable(ErrorMessages.unknownError())))
                        }
                    } else {
                        return Failure(HttpError(Throwable(ErrorMessages.unknownError())))
                    }
                } catch (cce: Exception) {
                    // Any exception during parsing or mapping becomes the generic unknown error.
                    return Failure(HttpError(Throwable(ErrorMessages.unknownError())))
                }
            } else if (!result.isSuccessful && result.errorBody() != null) {
                // The HTTP status text and code are kept together so the 401 check can read the
                // code.
                val error = HttpError(
                    Throwable(
                        result.message()
                    ), result.code()
                )

                // A 401 is handled before the error body is read, so it always yields the
                // session-expired message.
                if (error.errorCode == 401) {
                    PrefsUtil.migrateLegacyKeys()
                    PrefsUtil.clearDefaultPreferences()
                    return Failure(HttpError(Throwable(ErrorMessages.sessionExpired())))
                }

                var errorMessage = ErrorMessages.unknownError()
                try {
                    // The HttpError is written to JSON and read back as BaseErrorResponseDao to
                    // reach its throwable's detailMessage; if this fails, the empty catch keeps
                    // unknownError.
                    val errorResponse = ValdevelApp.gson.fromJson(
                        ValdevelApp.gson.toJson(error),
                        BaseErrorResponseDao::class.java
                    )

                    if (errorResponse.throwable != null) {
                        if (!TextUtils.isEmpty(errorResponse.throwable!!.detailMessage)) {
                            errorMessage = errorResponse.throwable!!.detailMessage!!
                            if (TextUtils.isEmpty(errorMessage) || ("" + errorMessage).contains(
                                    ".exception",
                                    true
                                ) || ("" + errorMessage).contains(
                                    ".java",
                                    true
                                )
                            ) {
                                errorMessage = ErrorMessages.unknownError()
                            }
                        }
                    }
                } catch (cce: Exception) {
                }
                return Failure(HttpError(Throwable(errorMessage)))
            }
        } catch (e: Exception) {
            // The exception message is kept unless it mentions ".exception" or ".java".
            var messageError = e.message
            if (StringUtils.contains(messageError, ".exception", true) || StringUtils.contains(
                    messageError,
                    ".java",
                    true
                )
            ) {
                messageError = ErrorMessages.unknownError()
            }
            return Failure(HttpError(Throwable(messageError)))
        }

        // Reached only when a successful response has a null body or an unsuccessful one has a
        // null error body.
        return Failure(HttpError(Throwable(ErrorMessages.unknownError())))
    }
}
