/*
 * Immutable record whose fields all default to zero: Int ids, a Double batasAmbang, and
 * hargaSatuan as BigDecimal.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
data class MineralReferenceDetailDao(

    val id: Int = 0,

    val idGolonganMineralBukanLogamBatuan: Int = 0,

    val batasAmbang: Double = 0.0,
    
    val hargaSatuan: BigDecimal = java.math.BigDecimal.ZERO
)
