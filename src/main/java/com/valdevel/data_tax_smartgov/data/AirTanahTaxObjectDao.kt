/*
 * Holds fields for one tax object. Each is a nullable Int that defaults to null, so a missing
 * value stays distinct from zero.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class AirTanahTaxObjectDao(
    val idDatOpAirTanah: Int? = null,
    val idKlasifikasiSpAt: Int? = null,
    val idDatOp: Int? = null,
    val sumberAlternatif: Int? = null,
    val kualitasAir: Int? = null,
    val zonaKonservasi: Int? = null,
    val jenisSumberAir: Int? = null,
)
