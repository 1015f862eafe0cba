/*
 * Holds one market's id, name, kecamatan as plain text, and coordinates that default to 0.0.
 */
package com.valdevel.data_miterio.data

import androidx.annotation.Keep

@Keep
data class MiteRioMarketDao (
    var id: Int = 0,
    var namapasar: String? = null,
    var wilayahkecamatan: String? = null,
    var longitude: Double = 0.0,
    var latitude: Double = 0.0
)
