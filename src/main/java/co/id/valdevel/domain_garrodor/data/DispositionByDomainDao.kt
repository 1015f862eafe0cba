/*
 * Describes one disposition party: a numeric id plus nullable text fields, all mutable with
 * defaults.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class DispositionByDomainDao(
    var id: Int = 0,
    var dinas: String? = null,
    var jabatan: String? = null,
    var name: String? = null,
    var categoryDisposition: String? = null
)
