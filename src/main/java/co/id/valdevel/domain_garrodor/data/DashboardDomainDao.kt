/*
 * Pairs a nullable name with a count that defaults to zero.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class DashboardDomainDao(var name: String? = null, var count: Int = 0)
