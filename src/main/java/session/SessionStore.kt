/*
 * Persists and reads the session in preferences. Saving encrypts a token with AesCipher and writes
 * its expiry, in epoch milliseconds, under the token key plus the expiry suffix; reading decodes
 * with TokenCodec and compares that expiry with now. The user record is read by decrypting its
 * entry and parsing the JSON with Gson, and every reader turns a missing or unreadable entry into
 * null or expired rather than throwing. The view-model helpers share nothing with the session and
 * only build Koin-backed ViewModelProviders.
 */
package session

import android.content.ComponentCallbacks
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.auth.ApiConfig
import app.config2.AesCipher
import app.config2.PrefsUtil
import app.security.TokenCodec
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_user.data.UserDomainDao
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import java.util.Calendar
import kotlin.reflect.KClass

/**
 * The signed-in session, kept in the activity preferences: the access token (key "5v4629NQhg",
 * valid three hours), the refresh token ("4XPYYCn1jQ", valid five days), both stored encoded
 * through AesCipher with their expiry under the key plus "_cacheTime", and the user record as
 * encoded JSON ("0xQ8rhWAn"). Several names stand for each value, as callers use them. Also
 * resolves the view models of the Koin `by viewModel()` delegates.
 */
object SessionStore {

    private const val ACCESS_TOKEN_KEY = "5v4629NQhg"
    private const val REFRESH_TOKEN_KEY = "4XPYYCn1jQ"
    private const val USER_KEY = "0xQ8rhWAn"
    /**
     * Appended to a token key to name its expiry entry, so each token has two entries that save
     * writes and clear removes together.
     */
    private const val CACHE_EXPIRATION_FIELD = "_cacheTime"

    // ---- tokens --------------------------------------------------------------------------------

    /** The decoded access token, or null when none is stored. */
    @JvmStatic
    fun getCachedSecondaryValue(): String? = decoded(ACCESS_TOKEN_KEY)
    /**
     * accessToken, getUserId and email all return this same decoded access token.
     */
    @JvmStatic fun accessToken(): String? = getCachedSecondaryValue()
    @JvmStatic fun getUserId(): String? = getCachedSecondaryValue()
    @get:JvmName("emailValue") @JvmStatic
    val email: String? get() = getCachedSecondaryValue()

    /** The decoded refresh token, or null when none is stored. */
    @JvmStatic
    fun getCachedPrimaryValue(): String? = decoded(REFRESH_TOKEN_KEY)
    /**
     * sessionId, getUserKey and phone all return this same decoded refresh token.
     */
    @JvmStatic fun sessionId(): String? = getCachedPrimaryValue()
    @JvmStatic fun getUserKey(): String? = getCachedPrimaryValue()
    @get:JvmName("phoneValue") @JvmStatic
    val phone: String? get() = getCachedPrimaryValue()

    /** Whether the access token is missing or past its expiry. */
    @JvmStatic
    fun isSecondaryCacheExpired(): Boolean =
        if (TextUtils.isEmpty(getCachedSecondaryValue())) true else isCacheExpired(ACCESS_TOKEN_KEY)
    @JvmStatic fun hasAccessToken(): Boolean = isSecondaryCacheExpired()
    @JvmStatic fun isLoggedIn(): Boolean = isSecondaryCacheExpired()
    @get:JvmName("isLoggedInValue") @JvmStatic
    val isLoggedIn: Boolean get() = isSecondaryCacheExpired()

    /** Whether the refresh token is missing or past its expiry. */
    @JvmStatic
    fun isPrimaryCacheExpired(): Boolean =
        if (TextUtils.isEmpty(getCachedPrimaryValue())) true else isCacheExpired(REFRESH_TOKEN_KEY)
    @JvmStatic fun hasRefreshToken(): Boolean = isPrimaryCacheExpired()
    @JvmStatic fun isGuest(): Boolean = isPrimaryCacheExpired()
    @get:JvmName("isGuestValue") @JvmStatic
    val isGuest: Boolean get() = isPrimaryCacheExpired()

    /** Stores the access token encoded, valid for three hours; an empty one is stored as it is. */
    @JvmStatic
    fun saveAccessToken(token: String?) = save(ACCESS_TOKEN_KEY, token, Calendar.HOUR_OF_DAY, 3)

    /** Stores the refresh token encoded, valid for five days; an empty one is stored as it is. */
    @JvmStatic
    fun saveRefreshToken(token: String?) = save(REFRESH_TOKEN_KEY, token, Calendar.DATE, 5)

    // ---- user ----------------------------------------------------------------------------------

    /** The stored user record as JSON, or null. */
    @JvmStatic
    fun getUserJson(): String? = try {
        val preference = PrefsUtil.getPreference(USER_KEY)
        // Any decryption error falls to the catch and reads as null, the same as no record.
        if (TextUtils.isEmpty(preference)) null else AesCipher().decrypt(preference, false)
    } catch (e: Exception) {
        null
    }
    @JvmStatic fun userJson(): String? = getUserJson()
    @JvmStatic fun currentUserJson(): String? = getUserJson()
    @JvmStatic fun currentUserKey(): String? = getUserJson()
    @JvmStatic fun token(): String? = getUserJson()
    @get:JvmName("userIdValue") @JvmStatic
    val userId: String? get() = getUserJson()

    /** The stored user record, or null when none is stored or it does not parse. */
    @JvmStatic
    fun getUser(): UserDomainDao? = try {
        val json = getUserJson()
        // A record that Gson cannot parse is also null, so isNotLoggedIn treats a damaged record
        // like a missing one.
        if (TextUtils.isEmpty(json)) null else ValdevelApp.gson.fromJson(json, UserDomainDao::class.java)
    } catch (e: Exception) {
        null
    }
    @JvmStatic fun currentUser(): UserDomainDao? = getUser()
    @JvmStatic fun getCurrentUser(): UserDomainDao? = getUser()

    /** Whether no user record is stored. */
    @JvmStatic
    fun isNotLoggedIn(): Boolean = getUser() == null

    /** Drops the cached responses of the current-user request, so the next one goes out. */
    @JvmStatic
    fun clearPendingSync() = PrefsUtil.removePreferencesContaining(ApiConfig.currentUserUrl)

    /** Signs out: the cached user request, the user record and both tokens with their expiry. */
    @JvmStatic
    fun clear() {
        clearPendingSync()
        PrefsUtil.removePreference(USER_KEY)
        PrefsUtil.removePreference(ACCESS_TOKEN_KEY)
        // The expiry entries go too, so after clear both tokens read as null and as expired even
        // before anything new is saved.
        PrefsUtil.removePreference(ACCESS_TOKEN_KEY + CACHE_EXPIRATION_FIELD)
        PrefsUtil.removePreference(REFRESH_TOKEN_KEY)
        PrefsUtil.removePreference(REFRESH_TOKEN_KEY + CACHE_EXPIRATION_FIELD)
    }

    // ---- view models ---------------------------------------------------------------------------

    /**
     * The view model of class clazz for the owner (a fragment or activity), built by Koin:
     * ownerProducer may give the ViewModelStoreOwner (the owner itself is used when it gives none,
     * as the shared default producers do), parameters gives the definition parameters.
     */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T : ViewModel> resolveViewModel(
        owner: Any?,
        qualifier: Qualifier?,
        ownerProducer: (() -> Any?)?,
        clazz: KClass<T>,
        parameters: (() -> Any?)?
    ): T {
        // A producer that gives null or a non-owner falls back to owner, which must then itself be
        // a ViewModelStoreOwner or the cast throws.
        val storeOwner = (ownerProducer?.invoke() as? ViewModelStoreOwner) ?: owner as ViewModelStoreOwner
        // Fragments and activities are ComponentCallbacks and use their own Koin scope; any other
        // owner uses the global root scope.
        val scope = (owner as? ComponentCallbacks)?.getKoinScope() ?: GlobalContext.get().scopeRegistry.rootScope
        @Suppress("UNCHECKED_CAST")
        val parameter = ViewModelParameter(clazz, qualifier, null, parameters as (() -> ParametersHolder)?, storeOwner, null)
        // ViewModelProvider returns the instance already in the store for this class, so the Koin
        // factory builds it only on the first request per store.
        return ViewModelProvider(storeOwner, scope.pickFactory(parameter)).get(clazz.java)
    }

    @JvmStatic
    fun <T : ViewModel> getViewModel(
        owner: Any?,
        qualifier: Qualifier?,
        ownerProducer: (() -> Any?)?,
        clazz: KClass<T>,
        parameters: (() -> Any?)?
    ): T = resolveViewModel(owner, qualifier, ownerProducer, clazz, parameters)

    // ---- storage -------------------------------------------------------------------------------

    private fun decoded(key: String): String? {
        val preference = PrefsUtil.getPreference(key)
        return if (TextUtils.isEmpty(preference)) null else TokenCodec.decode(preference, false)
    }

    private fun save(key: String, value: String?, calendarField: Int, amount: Int) {
        // An empty value is written as it is and no expiry is written, so any old expiry stays;
        // readers still see the token as missing and expired.
        if (TextUtils.isEmpty(value)) {
            PrefsUtil.putPreference(key, value)
            return
        }
        PrefsUtil.putPreference(key, AesCipher().encrypt(value))
        val expiry = Calendar.getInstance()
        expiry.add(calendarField, amount)
        PrefsUtil.putPreference(key + CACHE_EXPIRATION_FIELD, "" + expiry.timeInMillis)
    }

    /** A missing or non-numeric expiry counts as expired. */
    private fun isCacheExpired(key: String): Boolean {
        val cacheTime = PrefsUtil.getPreference(key + CACHE_EXPIRATION_FIELD)
        if (TextUtils.isEmpty(cacheTime)) return true
        return try {
            // For example, with a stored expiry of 5000 and now 6000 the token is expired, while
            // at exactly 5000 it is still valid. A value toLong cannot parse throws and counts as
            // expired.
            Calendar.getInstance().timeInMillis > cacheTime.toLong()
        } catch (e: Exception) {
            true
        }
    }
}
