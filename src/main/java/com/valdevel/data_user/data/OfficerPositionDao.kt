/*
 * Mutable holder for one position record, where each field has a default value.
 */
package com.valdevel.data_user.data

import androidx.annotation.Keep

@Keep
data class OfficerPositionDao(
    var id: Int = 0,
    var suratKeputusanId: Int = 0,
    var kode: String? = null,
    var nama: String? = null,
    var singkatan: String? = null,
    var eselon: String? = null,
)
