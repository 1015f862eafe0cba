/*
 * Holds a kecamatan's id, name and mutable list of its desa entries.
 */
package com.valdevel.data_miterio.data

import androidx.annotation.Keep

@Keep
data class MiteRioKecamatanDao (
    var id: Int = 0,
    var name: String? = null,
    var desa: MutableList<MiteRioDesaDao> = mutableListOf()
)
