/*
 * Holds one dinas record; its children list nests more records of the same type into a tree.
 */
package com.valdevel.data_user.data

import androidx.annotation.Keep

/**
 * Only tipe lacks a default, so every construction must supply it.
 */
@Keep
data class DinasDao(
    var id: Int = 0,
    var suratKeputusanId: Int = 0,
    var kode: String? = null,
    var nama: String? = null,
    var kecamatanId : Int = 0,
    var kelurahanId : Int = 0,
    var description: String? = null,
    var children : MutableList<DinasDao> = mutableListOf(),

    var tipe: Int,
    var canViewOpdChild: Int = 0
)
