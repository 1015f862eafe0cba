package api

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
    fun getBaseUrl(): String {
        val stored = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
        if (!TextUtils.isEmpty(stored)) return stored
        // ENVIRONMENT is "prod", so the last default is always used.
        return when (ENVIRONMENT) {
            "dev" -> "https://test-api.county.example/"
            "demo" -> "https://demo-api.county.example/"
            else -> "https://api.county.example/"
        }
    }

    @JvmStatic
    fun baseUrl(): String = getBaseUrl()

    /** Base of the form builder, queue and configuration endpoints: URL_TARGET_FENDADOR_API. */
    @JvmStatic
    fun formApiBase(): String = getBaseUrl()

    /** Base of URL_TARGET_SMARTGOV_LITE. */
    @JvmStatic
    fun apiBase(): String {
        val stored = PrefsUtil.getPreference("URL_TARGET_SMARTGOV_LITE")
        if (!TextUtils.isEmpty(stored)) return stored
        return when (ENVIRONMENT) {
            "dev" -> "https://test-apilite.county.example/"
            "demo" -> "https://demo-apilite.county.example/"
            else -> "https://apilite.county.example/"
        }
    }

    /** Reads both bases once; the values are not kept. */
    @JvmStatic
    fun initialize() {
        getBaseUrl()
        apiBase()
    }
}
