package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

/**
 * Kept from shrinking because the mixed-case property names must survive as written for name-based
 * mapping.
 */
@Keep
data class ChainCategoryDomainDao(
    var TicketCategoryId: Int = 0,
    var kabupatenKotaId: Int = 0,
    var OpdKabupatenKotaId: Int = 0,
    var CategoryName: String? = null,
    var OpdName: String? = null,
    var Description: String? = null,
    var Position: Int = 0
)
