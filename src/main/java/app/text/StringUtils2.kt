/*
 * Null-tolerant wrappers over Kotlin's own string functions: contains and the equality checks give
 * false or compare with null instead of throwing, while split and indexOf pass straight through to
 * the standard library.
 */
package app.text

/**
 * More string tests used by the network and form code.
 */
object StringUtils2 {

    /** Whether text holds other; null text holds nothing. */
    @JvmStatic @JvmOverloads
    fun contains(text: CharSequence?, other: CharSequence, ignoreCase: Boolean = false): Boolean =
        text != null && text.contains(other, ignoreCase)
    @JvmStatic @JvmOverloads
    fun containsText(text: CharSequence?, other: CharSequence, ignoreCase: Boolean = false): Boolean = contains(text, other, ignoreCase)

    /** Whether both texts are equal (both null counts as equal). */
    @JvmStatic @JvmOverloads
    fun equalsIgnoreCase(a: String?, b: String?, ignoreCase: Boolean = false): Boolean = a.equals(b, ignoreCase)
    @JvmStatic @JvmOverloads
    fun equalsText(a: String?, b: String?, ignoreCase: Boolean = false): Boolean = a.equals(b, ignoreCase)
    @JvmStatic @JvmOverloads
    fun matches(a: String?, b: String?, ignoreCase: Boolean = false): Boolean = a.equals(b, ignoreCase)

    /** The text split at each of the delimiters; null text reads as "null". */
    @JvmStatic fun split(text: CharSequence?, delimiters: Array<String>): List<String> = text.toString().split(*delimiters)
    @JvmStatic fun split(text: CharSequence?, delimiter: String): List<String> = text.toString().split(delimiter)

    /**
     * Index of the first other in text, -1 if none. defaults is the default-argument mask of the
     * call (start index and ignoreCase left at 0 and false).
     */
    @JvmStatic fun indexOf(text: CharSequence, other: String, defaults: Int): Int = text.indexOf(other)
}
