/*
 * Pairs a disposition category id, defaulting to zero, with a nullable name.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class DispositionCategoryDomainDao(var id: Int = 0, var name: String? = null)
