/*
 * Holds the inputs and result of one air tanah utilization calculation as an immutable value;
 * every field has a default, so it can be built with no arguments.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class AirTanahUtilizationCalculationDao(
    val adaMeteran: Boolean = false,
    val kodeMeteran: String? = null,
    val tipeVolume: String? = null,
    val tipeWaktu: String? = null,
    val tanggalBacaLalu: String? = null,
    val tanggalBacaSekarang: String? = null,
    val kapasitas: Double = 0.0,
    val waktu: Double = 0.0,
    val nilaiMeterBulanLalu: Double = 0.0,
    val nilaiMeterBulanIni: Double = 0.0,
    val tambahan: Double = 0.0,
    val pemanfaatanAir: Double = 0.0,
)
