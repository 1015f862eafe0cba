package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class KabKotaDomainDao(
    var Id: Int = 0,
    var Code: String? = null,
    var Name: String? = null,
    var Description: String? = null,
)
