/*
 * Mutable record; every field defaults to zero or null, so an empty instance can be built.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class OpdDomainDao(
    var kategoriId: Int = 0,
    var kabupatenKotaId: String? = null,
    var opdKabupatenKotaId: Int = 0,
    var opdKabupatenKotaName: String? = null,
    var name: String? = null,
    var opdParendId: Int = 0
)
