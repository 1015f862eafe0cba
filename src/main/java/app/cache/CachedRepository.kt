/*
 * Base class for repositories that run API calls on the IO context and fall back to JSON cached in
 * preferences. execute checks network availability before calling the API. fetchWithCache reads
 * the version-prefixed data and expiry keys that CacheHelper writes. It refreshes through execute
 * only when the entry has expired, and otherwise parses the cached JSON.
 */
package app.cache

import android.text.TextUtils
import app.config2.CoroutineContexts
import app.config2.PrefsUtil
import app.network.ScopedService
import app.errors.ErrorMessages
import com.valdevel.component_base_domain.HttpError
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.NoConnection
import common.result.Result2
import common.result.Success
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.lang.reflect.Type
import java.util.Calendar

abstract class CachedRepository : KoinComponent {

    val apiClient: CoroutineContexts by inject()

    val cacheConfig: ScopedService by inject()

    /** The coroutine contexts the repositories run their calls on. */
    fun dispatchers(): CoroutineContexts = apiClient

    /**
     * Both branches switch to the IO context; when offline, a NoConnection with the localized
     * no-internet message is returned and executeApi is never called.
     */
    suspend fun execute(executeApi: suspend () -> Result2): Result2 {
        if (cacheConfig.isNetworkAvailable()) {
            return withContext(apiClient.getIoContext()) {
                executeApi()
            }
        } else {
            return withContext(apiClient.getIoContext()) {
                NoConnection(ValdevelApp.application.getString(R.string.error_message_no_internet))
            }
        }
    }

    /**
     * Refreshes an expired cache entry from the API; when the refresh does not succeed,
     * the cached JSON is parsed with [type] and returned instead.
     */
    suspend fun fetchWithCache(
        cacheKey: String,
        type: Type,
        executeApi: suspend () -> Result2
    ): Result2 {
        var result: Result2? = null
        // Same key layout as CacheHelper.saveWithExpiry, so the version prefix must match the one
        // used when saving.
        val key = CacheHelper.getAppVersion() + "_cacheData" + cacheKey
        val cached: String? =
            if (TextUtils.isEmpty(PrefsUtil.getPreference(key))) null else PrefsUtil.getPreference(
                key
            )

        var isExpired = true
        var errorMessage = HttpError(Throwable(ErrorMessages.genericErrorMessage()))

        if (!TextUtils.isEmpty(cached)) {
            val currentTime = Calendar.getInstance().timeInMillis
            val time = PrefsUtil.getPreference(CacheHelper.getAppVersion() + "_cacheTime" + cacheKey)
            // A missing or unparseable timestamp becomes 0, which is always in the past, so a
            // refresh is forced.
            val expireTime: Long =
                if (!TextUtils.isEmpty(time)) {
                    try {
                        java.lang.Long.parseLong(time)
                    } catch (e: Exception) {
                        0
                    }
                } else {
                    0
                }
            // Example: with an expiry of 1000 and a current time of 1500 the API is called; an
            // entry that has not expired skips the API and is served from the cache below.
            if (currentTime > expireTime) {
                // Suspends until the refresh finishes; isExpired stays true
                // unless the API returned Success.
                run {
                    result = execute { executeApi() }
                    val response = result
                    if (response is Success) {
                        isExpired = false
                    } else if (response is Failure) {
                        // The API's error replaces the generic one, so that error is reported if
                        // the cached JSON also cannot be parsed.
                        errorMessage = response.httpError
                    }
                }
            }
            if (isExpired) {
                run {
                    try {
                        result = withContext(apiClient.getIoContext()) {
                            var data: Any? = null
                            try {
                                data = ValdevelApp.gson.fromJson<Any>(cached, type)
                            } catch (e: Exception) {
                            }
                            // A null or unparseable cache gives Failure with the current
                            // errorMessage, replacing any non-Success refresh result.
                            if (data != null) Success(data) else Failure(errorMessage)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        } else {
            // With nothing cached, the API result is returned unchanged and there is no fallback.
            result = execute(executeApi)
        }
        // result is null here only if the withContext block threw and the outer catch swallowed
        // it.
        return result ?: Failure(
            HttpError(Throwable(ErrorMessages.genericErrorMessage()))
        )
    }
}
