/*
 * Plain mutable holder for a category chain entry: ids, names, description and position. Unlike
 * CategoryDomainDao it is not Parcelable.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class ChainCategoryDomainDao(
    var ticketCategoryId: Int = 0,
    var kabupatenKotaId: Int = 0,
    var opdKabupatenKotaId: Int = 0,
    var categoryName: String? = null,
    var opdName: String? = null,
    var description: String? = null,
    var position: Int = 0
)
