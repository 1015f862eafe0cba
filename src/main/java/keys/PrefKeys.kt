/*
 * Holds the fixed string used as a prefix in per-user cache keys.
 */
package keys

/** Preference-key parts: [userPrefix] is in the cache key of each of the user's non-PBB tax-object lists (TaxReportRepository). */
object PrefKeys {
    @JvmStatic fun userPrefix(): String = "user-pelaporan-non-pbb"
}
