/*
 * Mutable record where every Int field defaults to 0 and each String field to null.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class JenisPelayananDao(
    var kabupatenKotaId: Int = 0,

    var kodeJenisPelayanan: String? = null,

    var namaJenisPelayanan: String? = null,

    var jenisPajak: Int = 0,

    var status: Int = 0
)
