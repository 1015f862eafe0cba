/*
 * Mutable attachment record whose fields all have defaults, so a no-argument constructor exists;
 * text fields start as null and numbers start at zero.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class TaxAttachmentDao(

    var kabupatenKotaId: Int = 0,

    var kodeJenisPelayanan: String? = null,

    var kodeJenisLampiran: String? = null,

    var namaJenisLampiran: String? = null,

    var templateFileName: String? = null,

    var status: Int = 0,

    var type: Int = 0,

    var jenisPajak: Int = 0,
)
