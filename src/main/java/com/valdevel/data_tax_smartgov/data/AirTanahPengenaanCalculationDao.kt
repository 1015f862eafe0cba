/*
 * Holds one calculation record keyed by idObjekPajak and idObjekPajakAirTanah. Its fields are
 * read-only, so any change must go through copy().
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class AirTanahPengenaanCalculationDao(
    val idObjekPajak: Int = 0,
    val idObjekPajakAirTanah: Int = 0,
    val tahun: Int = 9,
    val periode: Int = 0,
    val timestampPerhitungan: Long = 0,
    val tarif: Double = 0.0,
    val totalPenggunaanAir: BigDecimal = BigDecimal.ZERO,
    val totalNilaiPengenaan: BigDecimal = BigDecimal.ZERO,
    val totalNilaiKetetapan: BigDecimal = BigDecimal.ZERO,
)
