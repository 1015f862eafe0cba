package api

import android.net.Uri
import android.text.TextUtils
import app.config2.PrefsUtil

/**
 * Base URLs of the backend, read from the activity preferences at each call: URL_TARGET_FENDADOR_API
 * (auth and membership, form builder, queue, configurations, tax, blog) and URL_TARGET_SMARTGOV_LITE
 * (tickets, comments, notifications). An empty preference falls back to the built-in host. Each
 * base ends with a slash, so paths are appended directly.
 */
object ApiBaseUrls {

    /** Build environment the app was compiled for. */
    private const val ENVIRONMENT = "prod"

    /** Base of URL_TARGET_FENDADOR_API. */
    @JvmStatic
    fun getBaseUrl(): String =
        stored("URL_TARGET_FENDADOR_API", "https://test-api.county.example/", "https://demo-api.county.example/", "https://api.county.example/")

    @JvmStatic
    fun baseUrl(): String = getBaseUrl()

    /** Base of the form builder, queue and configuration endpoints: URL_TARGET_FENDADOR_API. */
    @JvmStatic
    fun formApiBase(): String = getBaseUrl()

    /** Base of URL_TARGET_SMARTGOV_LITE. */
    @JvmStatic
    fun apiBase(): String =
        stored("URL_TARGET_SMARTGOV_LITE", "https://test-apilite.county.example/", "https://demo-apilite.county.example/", "https://apilite.county.example/")

    /** The preference [key], or when it is empty the built-in host of the build's environment. */
    private fun stored(key: String, dev: String, demo: String, prod: String): String {
        val stored = PrefsUtil.getPreference(key)
        if (!TextUtils.isEmpty(stored)) return stored
        // ENVIRONMENT is "prod", so the last default is always used.
        return when (ENVIRONMENT) {
            "dev" -> dev
            "demo" -> demo
            else -> prod
        }
    }

    /** True when [url] has the scheme, host and port of one of the two bases. */
    @JvmStatic
    fun isApiHost(url: String?): Boolean {
        val uri = Uri.parse(url)
        return listOf(getBaseUrl(), apiBase()).map { Uri.parse(it) }.any {
            uri.host != null && uri.host.equals(it.host, ignoreCase = true) && uri.scheme == it.scheme && uri.port == it.port
        }
    }

    /** Reads both bases once; the values are not kept. */
    @JvmStatic
    fun initialize() {
        getBaseUrl()
        apiBase()
    }
}
