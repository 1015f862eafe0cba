/*
 * Holds one attachment record in mutable fields, each with a default, so an empty instance can be
 * filled in later.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class SmartgovAttachmentDao(
    var permohonanPelayananId: Int = 0,
    var kodeJenisLampiran: String? = null,
    var filePath: String? = null,
    var fileUrl: String? = null,
    var namaJenisLampiran: String? = null,
    var fileNameMapping: String? = null,
    var syncStatus: Int = 0,
    var status: Int = 0
)
