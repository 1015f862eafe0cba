/*
 * Loads the logged-in user's non-PBB tax-reporting objects for one regency/city and returns them
 * as a Result2 through CachedRepository.fetchWithCache. fetchNonPbbReports builds the endpoint
 * from a stored base URL and derives a cache key from it. It then hands fetchWithCache a block
 * that reads the session user, sends three filter strings with an auth header, and maps the
 * response. A non-empty list is saved as JSON under the cache key. Server messages, a 401, error
 * bodies and exceptions become Failure values wrapping HttpError, with text naming ".exception" or
 * ".java" replaced by the default message.
 */
package app.fileviewer.di

import android.text.TextUtils
import app.tax.service.TaxObjectRepository
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_user.data.UserDomainDao
import app.config2.PrefsUtil
import app.text.StringUtils
import app.text.StringUtils2
import common.result.Failure
import common.result.Result2
import common.result.Success
import session.SessionStore
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import app.cache.CacheHelper
import app.cache.CachedRepository
import app.tax.networking.TaxObjectsService

class TaxReportRepository(
    private val api: TaxObjectsService,
) : CachedRepository(), TaxObjectRepository {

    override suspend fun fetchNonPbbReports(kabupatenKotaId: Int): Result2 {
        // A stored URL preference is used when present. When it is empty, the fallback is chosen
        // by the literal "prod" subject, which selects the else branch.
        var url: String? = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
        if (TextUtils.isEmpty(url)) {
            url = when ("prod") {
                "dev" -> "https://testapi.govportal.example/"
                "demo" -> "https://demo.api.govportal.example/"
                else -> "https://api.govportal.example/"
            }
        }
        val endPoint = url + "revenue/tax/kabupaten-kota/" + kabupatenKotaId + "/user-pelaporan-non-pbb"
        // For kabupatenKotaId 3171 the key is the endpoint ending in
        // "/3171/user-pelaporan-non-pbb_3171", so the id appears twice and each id gets its own
        // key.
        val cacheKey = endPoint + "_" + kabupatenKotaId

        // TaxObjectListTypeToken supplies the ArrayList<TaxObjectDomainDao> type that is passed to
        // fetchWithCache along with the cache key.
        return fetchWithCache(cacheKey, TaxObjectListTypeToken().type) {
            // Filter by the logged-in user's email and the regency/city, excluding status 2.
            val token = PrefsUtil.getPreference("5v4629NQhg")
            val header = HeaderFactory.buildApiRequestHeader(
                if (TextUtils.isEmpty(token)) null else StringUtils.encryptText(token, false), true
            )

            // A blank session, or session JSON that fails to parse, gives a null user. That ends
            // the block on the next statement before any request is made.
            val user = try {
                val sessionJson = SessionStore.getUserJson()
                if (TextUtils.isEmpty(sessionJson)) null
                else ValdevelApp.gson.fromJson(sessionJson, UserDomainDao::class.java) as? UserDomainDao
            } catch (_: Exception) { null }

            // A missing session returns a failure with the default error text.
            val userEmail = (user ?: return@fetchWithCache Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))).email
            // Each filter is a "field|operator|value" string. For id 3171, the regency filter
            // reads "rft3_pelaporanpajakuser.kabupatenKotaId|eq|3171".
            val userFilter = "rft3_pelaporanpajakuser.email|eq|" + userEmail
            val kabupatenFilter = "rft3_pelaporanpajakuser.kabupatenKotaId|eq|" + kabupatenKotaId
            val statusFilter = "rft3_pelaporanpajakuser.status|neq|2"

            // The request is made outside the try below, so an exception from it leaves the block
            // uncaught.
            val response = api.fetchTaxObjects(endPoint, header, userFilter, kabupatenFilter, statusFilter, 0)

            try {
                if (response.raw().isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        try {
                            // The body is round-tripped through Gson into BaseApiDao to read its
                            // data and message fields generically. A parse error falls to the
                            // catch below and yields the default message.
                            val baseResponse = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(body), BaseApiDao::class.java) as? BaseApiDao<*>
                            if (baseResponse != null) {
                                if (baseResponse.data != null) {
                                    // The cast throws if the mapped value is not an ArrayList, and
                                    // the inner catch turns that into the default failure. An
                                    // empty list is still returned as Success but is not saved.
                                    val list = body.mapToDomainModel() as ArrayList<*>
                                    if (list.size > 0) {
                                        CacheHelper.saveCache(CacheHelper, cacheKey, ValdevelApp.gson.toJson(list))
                                    }
                                    return@fetchWithCache Success(body.mapToDomainModel())
                                }
                                // With null data, a message containing "Success" still yields
                                // Success with the mapped body. Any other message is returned as
                                // it stands, without the ".exception"/".java" filter used
                                // elsewhere.
                                if (!TextUtils.isEmpty(baseResponse.message)) {
                                    val message = "" + baseResponse.message
                                    return@fetchWithCache if (StringUtils2.contains(message, "Success", true)) {
                                        Success(body.mapToDomainModel())
                                    } else {
                                        Failure(HttpError(Throwable(message)))
                                    }
                                }
                                return@fetchWithCache Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
                            } else {
                                return@fetchWithCache Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
                            }
                        } catch (t: Exception) {
                            return@fetchWithCache Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
                        }
                    }
                }
                // Reached only after a non-successful response. A successful one with a null body
                // skips this and ends at the final default failure.
                if (!response.raw().isSuccessful && response.errorBody() != null) {
                    val throwable = HttpError(Throwable(response.raw().message), response.raw().code)
                    // A 401 migrates and then clears stored preferences before returning the
                    // session-expired text instead of any server detail.
                    if (throwable.errorCode == 401) {
                        PrefsUtil.migrateLegacyKeys()
                        PrefsUtil.clearDefaultPreferences()
                        return@fetchWithCache Failure(HttpError(Throwable(ErrorMessages.sessionExpiredMessage())))
                    }
                    var message: String? = ErrorMessages.defaultErrorMessage()
                    try {
                        // The HttpError itself, not the error body, is serialized and read back to
                        // extract its detailMessage. Any failure here keeps the default message.
                        val errorResponse = ValdevelApp.gson.fromJson(ValdevelApp.gson.toJson(throwable), BaseErrorResponseDao::class.java) as? BaseErrorResponseDao
                        val errorThrowable = errorResponse?.throwable
                        if (errorThrowable != null && !TextUtils.isEmpty(errorThrowable.detailMessage)) {
                            message = errorThrowable.detailMessage
                            if (TextUtils.isEmpty(message) || StringUtils2.contains("" + message, ".exception", true) || StringUtils2.contains("" + message, ".java", true)) {
                                message = ErrorMessages.defaultErrorMessage()
                            }
                        }
                    } catch (_: Exception) { }
                    return@fetchWithCache Failure(HttpError(Throwable(message)))
                }
            } catch (e: Exception) {
                // Exceptions raised while reading the response are reported by their message,
                // filtered for ".exception" and ".java".
                var message = e.message
                if (StringUtils.containsText(message, ".exception", true) || StringUtils.containsText(message, ".java", true)) {
                    message = ErrorMessages.defaultErrorMessage()
                }
                return@fetchWithCache Failure(HttpError(Throwable(message)))
            }

            // Reached when a successful response has a null body, or a failed one has no error
            // body.
            return@fetchWithCache Failure(HttpError(Throwable(ErrorMessages.defaultErrorMessage())))
        }
    }
}
