package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

/**
 * Kept under shrinking; every text field may be null and Id defaults to zero.
 */
@Keep
data class DispositionByDomainDao(
    var Id: Int = 0,
    var Dinas: String? = null,
    var Jabatan: String? = null,
    var Name: String? = null,
    var CategoryDisposition: String? = null
)
