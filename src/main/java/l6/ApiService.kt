/*
 * Runs each feed request as a blocking OkHttp GET on the IO dispatcher and reads the whole body as
 * text. On a 2xx status the text is parsed with the app's shared Gson into the class the public
 * method names; on any other status it is kept as the error body. The public methods differ only
 * in that class, and getPrices also repackages the result as a retrofit2.Response. Every URL first
 * passes through target, which reads the base-URL preference afresh, so a change to it applies to
 * the next request.
 */
package l6

import android.text.TextUtils
import app.config2.PrefsUtil
import com.valdevel.core.ValdevelApp
import com.valdevel.data_miterio.networking.response.MiteRioCommodityResponse
import com.valdevel.data_miterio.networking.response.MiteRioCommonResponse
import com.valdevel.data_miterio.networking.response.MiteRioDesaResponse
import com.valdevel.data_miterio.networking.response.MiteRioMarketResponse
import com.valdevel.data_miterio.networking.response.MiteRioNewsResponse
import com.valdevel.data_miterio.networking.response.MiteRioServiceResponse
import com.valdevel.data_miterio.networking.response.MiteRioSplashscreenResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Client of the regional feeds (NewsRepository): a GET of the full feed URL, the body read by Gson
 * into the feed's response type. Pref [FEED_BASE_URL], when set, takes the place of the feed
 * host's root (scheme and host), so the same paths are read from another server.
 */
class ApiService(private val client: OkHttpClient) {

    /** One finished call: the HTTP response, the parsed body on success, the error body otherwise. */
    data class ApiCall<T>(val response: Response, val body: T?, val errorBody: ResponseBody?) {
        val status: Response get() = response
    }

    suspend fun getServiceData(url: String) = get(url, MiteRioServiceResponse::class.java)
    suspend fun getCommonData(url: String) = get(url, MiteRioCommonResponse::class.java)
    suspend fun getMarketData(url: String) = get(url, MiteRioMarketResponse::class.java)
    suspend fun fetchRaw(url: String) = get(url, MiteRioCommonResponse::class.java)
    suspend fun fetchByUrl(url: String) = get(url, MiteRioDesaResponse::class.java)
    suspend fun fetchNewsList(url: String) = get(url, MiteRioNewsResponse::class.java)
    suspend fun fetchSplashscreen(url: String) = get(url, MiteRioSplashscreenResponse::class.java)
    suspend fun getPrices(url: String) = retrofit(get(url, MiteRioCommodityResponse::class.java))
    /**
     * Takes no date of its own, so the date must already be part of url.
     */
    suspend fun getPricesForDate(url: String) = getPrices(url)

    /**
     * retrofit2.Response.error needs a non-null body, so a missing error body becomes an empty
     * one; a success keeps body even when it is null.
     */
    private fun <T> retrofit(call: ApiCall<T>): retrofit2.Response<T> =
        if (call.response.isSuccessful) retrofit2.Response.success(call.body, call.response)
        else retrofit2.Response.error(call.errorBody ?: "".toResponseBody(), call.response)

    private suspend fun <T> get(url: String, type: Class<T>): ApiCall<T> = withContext(Dispatchers.IO) {
        val raw = client.newCall(Request.Builder().url(target(url)).build()).execute()
        // An absent body reads as an empty string, which Gson parses to null, so a successful call
        // can still carry a null body. Malformed JSON throws from fromJson to the caller.
        val text = raw.body?.string() ?: ""
        if (raw.isSuccessful) ApiCall(raw, ValdevelApp.gson.fromJson(text, type), null)
        else ApiCall(raw, null, text.toResponseBody())
    }

    companion object {
        const val FEED_BASE_URL = "URL_TARGET_MITERIO_FEED"

        /** The feed URL as called: with [FEED_BASE_URL] set, its value replaces "scheme://host/". */
        @JvmStatic
        fun target(url: String): String {
            val base = PrefsUtil.getPreference(FEED_BASE_URL)
            if (TextUtils.isEmpty(base)) return url
            val path = url.substringAfter("://").substringAfter('/', "")
            return base.trimEnd('/') + "/" + path
        }
    }
}
