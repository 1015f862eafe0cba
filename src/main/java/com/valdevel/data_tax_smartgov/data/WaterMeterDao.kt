package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

/** A ground-water tax object's water meter as the tax backend sends it (WaterMeterResponse). */
@Keep
data class WaterMeterDao(
    val idDatOpAtWatermeter: Int? = null,
    val idDatOpAirTanah: Int? = null,
    val kdMeteran: String? = null,
    val status: Int? = null,
    val merk: String? = null,
    val diameterPipa: Int? = null,
    val panjangPipa: Int? = null,
    val kapasitasMesin: Int? = null,
    val sumberAlternatif: Int? = null,
    val kualitasAir: Int? = null,
    val zonaKonservasi: Int? = null,
    val jenisSumberAir: Int? = null,
    val idKlasifikasiSpAt: Int? = null,
)
