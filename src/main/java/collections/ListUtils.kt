/*
 * Static wrappers over Kotlin's collection functions so that Java code can call them; each one
 * simply delegates. JvmOverloads gives join Java overloads that drop the trailing default
 * arguments.
 */
package collections

/**
 * List helpers used by the form and network code. join takes joinToString's prefix, postfix and
 * transform; defaults is the default-argument mask of the call and is not needed here.
 */
object ListUtils {

    /** The items' texts joined with separator, between prefix and postfix. */
    @JvmStatic @JvmOverloads
    fun join(
        items: Iterable<*>,
        separator: CharSequence,
        prefix: CharSequence? = null,
        postfix: CharSequence? = null,
        transform: ((String) -> CharSequence)? = null,
        defaults: Int = 0
    ): String = items.joinToString(separator, prefix ?: "", postfix ?: "") { item ->
        if (transform != null) transform(item.toString()) else item.toString()
    }

    /**
     * This is join with no prefix, postfix or transform: [1, 2, 3] with ", " gives "1, 2, 3".
     */
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: CharSequence): String = join(items, separator)

    @JvmStatic
    fun <T> contains(items: Iterable<T>, value: T): Boolean = items.contains(value)

    /** A new list with the same items. */
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    /**
     * Gives the same result as toList: a new list of the items as they are.
     */
    @JvmStatic
    fun <T> flatten(items: Iterable<T>): List<T> = items.toList()

    /**
     * Returns a new list, so changing it leaves the source untouched.
     */
    @JvmStatic
    fun <T> mutableCopy(items: Iterable<T>): MutableList<T> = items.toMutableList()

    /**
     * last throws NoSuchElementException on an empty list, where lastOrNull returns null.
     */
    @JvmStatic
    fun <T> last(items: List<T>): T = items.last()

    @JvmStatic
    fun <T> lastOrNull(items: List<T>): T? = items.lastOrNull()

    /** Sorts the list in place. */
    @JvmStatic
    fun <T> sort(comparator: Comparator<in T>, items: MutableList<T>) = items.sortWith(comparator)

    /** A sorted copy of the items. */
    @JvmStatic
    fun <T> sortedWith(comparator: Comparator<in T>, items: Iterable<T>): List<T> = items.sortedWith(comparator)
}
