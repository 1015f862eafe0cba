/*
 * Holds one kabupaten record tied to a province id, with code, name, status and type, plus a
 * kecamatan list that defaults to null.
 */
package com.valdevel.domain_utils.data

import androidx.annotation.Keep

@Keep
data class KabupatenDomainDao(
    var id: Int = 0,
    var provinsiId: Int = 0,
    var code: String? = null,
    var name: String? = null,
    var description: String? = null,
    var status: Int = 0,
    var type: Int = 0,
    var kecamatan: List<KecamatanDomainDao>? = null,
)
