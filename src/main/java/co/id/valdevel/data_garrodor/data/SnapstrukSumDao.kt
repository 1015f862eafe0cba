/*
 * Carries a single sum as nullable text, null until set.
 */
package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

@Keep
data class SnapstrukSumDao(var sum: String? = null)
