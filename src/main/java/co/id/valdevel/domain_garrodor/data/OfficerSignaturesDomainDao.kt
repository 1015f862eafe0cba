package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class OfficerSignaturesDomainDao(
    var Id: Int = 0,
    var Name: String? = null,
    var Status: Int = 0,
    var DateTime: Long = 0
)
