package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Both validity dates default to 0L, so an absent date cannot be told apart from an explicit zero.
 */
@Keep
data class GarrodorOfficerDao(
    var Id: Int = 0,
    var OpdId: Int = 0,
    var PegawaiId: Int = 0,
    var TanggalAwalBerlaku: Long = 0L,
    var TanggalAkhirBerlaku: Long = 0L
)
