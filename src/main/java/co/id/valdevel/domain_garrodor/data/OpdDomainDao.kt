package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class OpdDomainDao(
    var KategoriId: Int = 0,
    var KabupatenKotaId: String? = null,
    var OpdKabupatenKotaId: Int = 0,
    var OpdKabupatenKotaName: String? = null,
    var Name: String? = null,
    var OpdParendId: Int = 0
)
