/*
 * Gathers thin static wrappers under many names so each behaviour has one implementation. The
 * joining names route to concat, the to-text names to toString, the encoded-value names to
 * TokenCodec.decode, and the state names to two app.loading extensions. Changing a base function
 * changes all its aliases at once. @JvmStatic makes each one a static method for Java, and
 * @JvmOverloads adds the overloads without ignoreCase.
 */
package app.text

import androidx.lifecycle.MutableLiveData
import app.loading.postLoading
import app.loading.postNoConnection
import app.security.TokenCodec
import app.state.EmptyState
import app.state.LoadingState

/**
 * String helpers used across the app. Three kinds sit here under the names callers use: plain
 * string helpers (a null value reads as the text "null" where the value is turned into text), the
 * readers of values stored encoded (through TokenCodec), and setters of screen-state streams
 * (through app.loading).
 */
object StringUtils {

    // ---- joining -------------------------------------------------------------------------------

    /** The parts one after another; a null part reads as "null". */
    @JvmStatic fun concat(vararg parts: Any?): String = parts.joinToString("")
    /**
     * Each alias forwards the vararg array with the spread operator, so it behaves exactly like
     * concat, and no separator is inserted, even by joinWith or joinWithSeparator. Example:
     * join("Rp ", 5000, null) gives "Rp 5000null".
     */
    @JvmStatic fun concatWith(vararg parts: Any?): String = concat(*parts)
    @JvmStatic fun withPrefix(vararg parts: Any?): String = concat(*parts)
    @JvmStatic fun combine(vararg parts: Any?): String = concat(*parts)
    @JvmStatic fun concatNumber(vararg parts: Any?): String = concat(*parts)
    @JvmStatic fun appendInt(vararg parts: Any?): String = concat(*parts)
    @JvmStatic fun join(vararg parts: Any?): String = concat(*parts)
    @JvmStatic fun joinWith(vararg parts: Any?): String = concat(*parts)
    @JvmStatic fun joinThree(vararg parts: Any?): String = concat(*parts)
    @JvmStatic fun joinWithSeparator(vararg parts: Any?): String = concat(*parts)

    /** Hash step of generated hashCode methods: (acc + value.hashCode()) * factor. */
    @JvmStatic fun combineHash(value: Any, acc: Int, factor: Int): Int = (acc + value.hashCode()) * factor

    // ---- to text -------------------------------------------------------------------------------

    /** The value as text; null gives "null". */
    @JvmStatic fun normalize(value: Any?): String = value.toString()
    /**
     * Each alias is plain toString, with no formatting, trimming or case change: formatEmail(" A@B
     * ") returns " A@B " and toPathSegment(null) returns "null". Kotlin's Any?.toString handles
     * null, so none of these throws.
     */
    @JvmStatic fun nonNull(value: Any?): String = value.toString()
    @JvmStatic fun asString(value: Any?): String = value.toString()
    @JvmStatic fun displayText(value: Any?): String = value.toString()
    @JvmStatic fun toDisplayName(value: Any?): String = value.toString()
    @JvmStatic fun formatName(value: Any?): String = value.toString()
    @JvmStatic fun formatEmail(value: Any?): String = value.toString()
    @JvmStatic fun normalizeEmail(value: Any?): String = value.toString()
    @JvmStatic fun toPathSegment(value: Any?): String = value.toString()
    @JvmStatic fun format(value: Any?): String = value.toString()
    @JvmStatic fun formatLabel(value: Any?): String = value.toString()
    @JvmStatic fun parseTargetUrl(value: Any?): String = value.toString()

    /** The text, or "" for null. */
    @JvmStatic fun orEmpty(value: Any?): String = value?.toString() ?: ""
    /**
     * Unlike the to-text group, null becomes "" here: orEmpty(null) is "", while normalize(null)
     * is "null".
     */
    @JvmStatic fun nullToEmpty(value: Any?): String = value?.toString() ?: ""
    @JvmStatic fun emptyIfNull(value: Any?): String = value?.toString() ?: ""

    // ---- tests ---------------------------------------------------------------------------------

    /** Whether text holds other; null text holds nothing. */
    @JvmStatic @JvmOverloads
    fun contains(text: CharSequence?, other: CharSequence, ignoreCase: Boolean = false): Boolean =
        text != null && text.contains(other, ignoreCase)
    /**
     * The alias names do not change the default, so containsIgnoreCase("Kota", "kota") is false
     * unless true is passed for ignoreCase. A null text gives false before contains runs, and an
     * empty other gives true for any non-null text.
     */
    @JvmStatic @JvmOverloads
    fun containsText(text: CharSequence?, other: CharSequence, ignoreCase: Boolean = false): Boolean = contains(text, other, ignoreCase)
    @JvmStatic @JvmOverloads
    fun containsIgnoreCase(text: CharSequence?, other: CharSequence, ignoreCase: Boolean = false): Boolean = contains(text, other, ignoreCase)
    @JvmStatic @JvmOverloads
    fun safeContains(text: CharSequence?, other: CharSequence, ignoreCase: Boolean = false): Boolean = contains(text, other, ignoreCase)

    /** Whether text ends with suffix; null text ends with nothing. */
    @JvmStatic @JvmOverloads
    fun endsWith(text: String?, suffix: String, ignoreCase: Boolean = false): Boolean =
        text != null && text.endsWith(suffix, ignoreCase)

    /** Whether both texts are equal (both null counts as equal). */
    @JvmStatic @JvmOverloads
    fun equals(a: String?, b: String?, ignoreCase: Boolean = false): Boolean = a.equals(b, ignoreCase)
    /**
     * Kotlin's String?.equals is null-safe: equals(null, null) is true and equals(null, "a") is
     * false. Every alias compares whole strings the same way, so isSameVersion("1.0", "1.00") and
     * isMatchRegex("a.c", "abc") are both false.
     */
    @JvmStatic @JvmOverloads
    fun equalsText(a: String?, b: String?, ignoreCase: Boolean = false): Boolean = equals(a, b, ignoreCase)
    @JvmStatic @JvmOverloads
    fun isEqualIgnoreCase(a: String?, b: String?, ignoreCase: Boolean = false): Boolean = equals(a, b, ignoreCase)
    @JvmStatic @JvmOverloads
    fun isSameVersion(a: String?, b: String?, ignoreCase: Boolean = false): Boolean = equals(a, b, ignoreCase)
    @JvmStatic @JvmOverloads
    fun isMatchRegex(a: String?, b: String?, ignoreCase: Boolean = false): Boolean = equals(a, b, ignoreCase)

    /** Whether the text is empty or only whitespace. */
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
    /**
     * text is non-null, so a null passed from Java throws NullPointerException at the call instead
     * of counting as blank. "" and "  " both give true.
     */
    @JvmStatic fun isPlaceholderValue(text: CharSequence): Boolean = text.isBlank()

    // ---- editing -------------------------------------------------------------------------------

    /** Every oldValue in text replaced by newValue; null text reads as "null". */
    @JvmStatic @JvmOverloads
    fun replace(text: String?, oldValue: String, newValue: String, ignoreCase: Boolean = false): String =
        text.toString().replace(oldValue, newValue, ignoreCase)

    /** The text split at each of the delimiters; null text reads as "null". */
    @JvmStatic fun split(text: CharSequence?, delimiters: Array<String>): List<String> = text.toString().split(*delimiters)

    // ---- values stored encoded -----------------------------------------------------------------

    /** The stored encoded value (the session token and the like) decoded; see TokenCodec. */
    @JvmStatic fun decode(value: String?, isCached: Boolean): String = TokenCodec.decode(value, isCached)
    /**
     * Every name in this group, encode, encryptText and formatBearerToken included, calls
     * TokenCodec.decode with the same arguments and adds nothing, such as a prefix, to the result.
     * isCached passes through unchanged.
     */
    @JvmStatic fun normalize(value: String?, isCached: Boolean): String = decode(value, isCached)
    @JvmStatic fun convert(value: String?, isCached: Boolean): String = decode(value, isCached)
    @JvmStatic fun process(value: String?, isCached: Boolean): String = decode(value, isCached)
    @JvmStatic fun processValue(value: String?, isCached: Boolean): String = decode(value, isCached)
    @JvmStatic fun decodeValue(value: String?, isCached: Boolean): String = decode(value, isCached)
    @JvmStatic fun decodeToken(value: String?, isCached: Boolean): String = decode(value, isCached)
    @JvmStatic fun resolveToken(value: String?, isCached: Boolean): String = decode(value, isCached)
    @JvmStatic fun clean(value: String?, isCached: Boolean): String = decode(value, isCached)
    @JvmStatic fun decrypt(value: String?, isCached: Boolean): String = decode(value, isCached)
    @JvmStatic fun encode(value: String?, isCached: Boolean): String = decode(value, isCached)
    @JvmStatic fun encryptText(value: String?, isCached: Boolean): String = decode(value, isCached)
    @JvmStatic fun formatToken(value: String?, isCached: Boolean): String = decode(value, isCached)
    @JvmStatic fun formatBearerToken(value: String?, isCached: Boolean): String = decode(value, isCached)
    @JvmStatic fun toHeaderValue(value: String?, isCached: Boolean): String = decode(value, isCached)
    @JvmStatic fun transform(value: String?, isCached: Boolean): String = decode(value, isCached)
    @JvmStatic fun parse(value: String?, isCached: Boolean): String = decode(value, isCached)
    @JvmStatic fun parseParams(value: String?, isCached: Boolean): String = decode(value, isCached)

    // ---- screen-state streams ------------------------------------------------------------------

    /** Posts a LoadingState. */
    @JvmStatic fun postLoading(liveData: MutableLiveData<in LoadingState>) = liveData.postLoading()
    /**
     * The in-projection lets a stream typed to a supertype of LoadingState, such as a shared
     * screen-state type, receive the posted state.
     */
    @JvmStatic fun showLoading(liveData: MutableLiveData<in LoadingState>) = liveData.postLoading()
    @JvmStatic fun setLoading(liveData: MutableLiveData<in LoadingState>) = liveData.postLoading()

    /** Posts an EmptyState: the request found no connection. */
    @JvmStatic fun postNoConnection(liveData: MutableLiveData<in EmptyState>) = liveData.postNoConnection()
    /**
     * All six names post the same EmptyState, hideLoading and postEmpty included, so each one
     * moves observers to the no-connection view. As with the loading setters, the in-projection
     * accepts a stream of any supertype of EmptyState.
     */
    @JvmStatic fun showNoConnection(liveData: MutableLiveData<in EmptyState>) = liveData.postNoConnection()
    @JvmStatic fun hideLoading(liveData: MutableLiveData<in EmptyState>) = liveData.postNoConnection()
    @JvmStatic fun setNoConnection(liveData: MutableLiveData<in EmptyState>) = liveData.postNoConnection()
    @JvmStatic fun setNoInternet(liveData: MutableLiveData<in EmptyState>) = liveData.postNoConnection()
    @JvmStatic fun postEmpty(liveData: MutableLiveData<in EmptyState>) = liveData.postNoConnection()
}
