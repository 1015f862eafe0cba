/*
 * Keeps integer ids next to optional nested OfficerPositionDao, DinasDao and DivisiDao records,
 * which default to null, so readers must null-check them.
 */
package com.valdevel.data_user.data

import androidx.annotation.Keep

@Keep
data class OfficerProfileDao(
    var pegawaiId: Int = 0,
    var suratKeputusanId: Int = 0,
    var jabatanId: Int = 0,
    var jabatans: OfficerPositionDao? = null,
    var opdId: Int = 0,
    var opds: DinasDao? = null,
    var DivisiOpdKabupatenKotaId: Int = 0,
    var divisis: DivisiDao? = null,
    var tipe: Int = 0,
)
