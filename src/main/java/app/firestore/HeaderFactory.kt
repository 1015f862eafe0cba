/*
 * Builds the header maps for backend calls and gives Koin-resolved view models under several
 * names. Every header alias delegates to build and returns a fresh HashMap, so one caller's added
 * entries never reach another's map. The view-model functions all funnel through resolveViewModel
 * into SessionStore, passing null as its third argument.
 */
package app.firestore

import androidx.lifecycle.ViewModel
import org.koin.core.qualifier.Qualifier
import session.SessionStore
import kotlin.reflect.KClass

/**
 * Request headers of the backend calls: `Authorization: CTL-BEARER <token>` (the text "null" stands
 * in for a missing token), plus `token: <token>` when withToken is true and there is a token.
 * Several names build the same headers, as callers use them. The maps are mutable, so callers add
 * their own entries (appcode and the like).
 */
object HeaderFactory {

    @JvmStatic @JvmOverloads
    fun build(token: String? = null, withToken: Boolean = false): HashMap<String, String> {
        // A new map on every call is what lets callers mutate the result freely.
        val headers = HashMap<String, String>()
        // String templating writes a null token as "null". For example, build(null) gives
        // {Authorization=CTL-BEARER null}.
        headers["Authorization"] = "CTL-BEARER $token"
        // The token header needs both the flag and a non-null token. build("abc", true) adds
        // token=abc, while build(null, true) adds only Authorization.
        if (withToken && token != null) headers["token"] = token
        return headers
    }

    /**
     * The aliases below differ only by name and produce identical maps. A change to build changes
     * every one of them.
     */
    @JvmStatic @JvmOverloads
    fun create(token: String? = null, withToken: Boolean = false) = build(token, withToken)
    @JvmStatic @JvmOverloads
    fun createHeaders(token: String? = null, withToken: Boolean = false) = build(token, withToken)
    @JvmStatic @JvmOverloads
    fun createHeadersWithOption(token: String? = null, withToken: Boolean = false) = build(token, withToken)
    @JvmStatic @JvmOverloads
    fun buildHeaders(token: String? = null, withToken: Boolean = false) = build(token, withToken)
    @JvmStatic @JvmOverloads
    fun authHeaders(token: String? = null, withToken: Boolean = false) = build(token, withToken)
    @JvmStatic @JvmOverloads
    fun jsonHeaders(token: String? = null, withToken: Boolean = false) = build(token, withToken)
    @JvmStatic @JvmOverloads
    fun buildApiRequestHeader(token: String? = null, withToken: Boolean = false) = build(token, withToken)
    @JvmStatic @JvmOverloads
    fun multipartHeaders(token: String? = null, withToken: Boolean = false) = build(token, withToken)
    @JvmStatic @JvmOverloads
    fun buildTokenHeaders(token: String? = null, withToken: Boolean = false) = build(token, withToken)
    @JvmStatic @JvmOverloads
    fun buildHeadersWithToken(token: String? = null, withToken: Boolean = false) = build(token, withToken)
    @JvmStatic @JvmOverloads
    fun buildFormHeaders(token: String? = null, withToken: Boolean = false) = build(token, withToken)
    @JvmStatic @JvmOverloads
    fun buildRequestHeaders(token: String? = null, withToken: Boolean = false) = build(token, withToken)
    @JvmStatic @JvmOverloads
    fun createAccessHeaders(token: String? = null, withToken: Boolean = false) = build(token, withToken)
    @JvmStatic @JvmOverloads
    fun defaultHeaders(token: String? = null, withToken: Boolean = false) = build(token, withToken)

    /** The view model of class clazz for the owner, built by Koin; see SessionStore.resolveViewModel. */
    @JvmStatic
    fun <T : ViewModel> resolveViewModel(owner: Any?, qualifier: Qualifier?, clazz: KClass<T>, parameters: (() -> Any?)?): T =
        SessionStore.resolveViewModel(owner, qualifier, null, clazz, parameters)
    /**
     * Like every view-model alias after it, this delegates to resolveViewModel with the same
     * arguments and returns its result unchanged.
     */
    @JvmStatic
    fun <T : ViewModel> getViewModel(owner: Any?, qualifier: Qualifier?, clazz: KClass<T>, parameters: (() -> Any?)?): T =
        resolveViewModel(owner, qualifier, clazz, parameters)
    @JvmStatic
    fun <T : ViewModel> createViewModel(owner: Any?, qualifier: Qualifier?, clazz: KClass<T>, parameters: (() -> Any?)?): T =
        resolveViewModel(owner, qualifier, clazz, parameters)
    @JvmStatic
    fun <T : ViewModel> provideViewModel(owner: Any?, qualifier: Qualifier?, clazz: KClass<T>, parameters: (() -> Any?)?): T =
        resolveViewModel(owner, qualifier, clazz, parameters)
    @JvmStatic
    fun <T : ViewModel> get(owner: Any?, qualifier: Qualifier?, clazz: KClass<T>, parameters: (() -> Any?)?): T =
        resolveViewModel(owner, qualifier, clazz, parameters)
}
