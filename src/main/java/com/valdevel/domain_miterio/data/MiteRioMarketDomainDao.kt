/*
 * Holds an id, two nullable strings, and longitude and latitude values, each defaulting to zero or
 * null.
 */
package com.valdevel.domain_miterio.data

import androidx.annotation.Keep

@Keep
data class MiteRioMarketDomainDao(
    var id: Int = 0,
    var namapasar: String? = null,
    var wilayahkecamatan: String? = null,
    var longitude: Double = 0.0,
    var latitude: Double = 0.0)
