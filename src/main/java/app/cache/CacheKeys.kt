package app.cache

/**
 * Cache key fragments: cached responses are stored under keys that contain their URL.
 */
object CacheKeys {
    /** Part shared by every cached tax response (revenue/tax/... endpoints). */
    @JvmStatic
    fun cacheKey(): String = "revenue/tax"
}
