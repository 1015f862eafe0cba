/*
 * Holds one record as mutable properties: integer fields default to zero and strings to null, so
 * it can be built without arguments.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class JenisKeputusanDao(
    var kabupatenKotaId: Int = 0,
    var kodeJenisKeputusan: String? = null,
    var namaJenisKeputusan: String? = null,
    var jenisPajak: Int = 0,
    var status: Int = 0,
)
