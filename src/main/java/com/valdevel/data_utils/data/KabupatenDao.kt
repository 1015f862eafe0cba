/*
 * Mutable record with numeric ids and nullable texts, whose KecamatanDao list holds KelurahanDao
 * lists in turn.
 */
package com.valdevel.data_utils.data

import androidx.annotation.Keep

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
@Keep
data class KabupatenDao (
        var id: Int = 0,
        var provinsiId: Int = 0,
        var code: String? = null,
        var name: String? = null,
        var description: String? = null,
        var status: Int = 0,
        var type: Int = 0,
        var kecamatan: List<KecamatanDao>? = null
)
