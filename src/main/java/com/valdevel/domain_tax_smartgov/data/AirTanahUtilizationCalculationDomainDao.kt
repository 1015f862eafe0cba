/*
 * Carries one ground-water use calculation result across a Parcel. writeToParcel writes the twelve
 * constructor values in declaration order, and the Parcel constructor reads them back in that same
 * order, so the two lists must change together. The Boolean travels as an int, the six Strings as
 * nullable strings and the six Doubles as raw doubles.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel2.AirTanahUtilizationCalculationDaoCreator

/** The ground-water use reckoned from a meter reading (AirTanahUtilizationCalculationResponse). */
@Keep
data class AirTanahUtilizationCalculationDomainDao(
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
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = AirTanahUtilizationCalculationDaoCreator()
    }

    /**
     * Reads by position. adaMeteran is true only when the stored int is exactly 1, so a written 1
     * comes back true and a written 0 comes back false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() == 1, parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readDouble(),
        parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Encoded as 1 or 0 to match the == 1 test in the Parcel constructor.
        parcel.writeInt(if (adaMeteran) 1 else 0)
        parcel.writeString(kodeMeteran)
        parcel.writeString(tipeVolume)
        parcel.writeString(tipeWaktu)
        parcel.writeString(tanggalBacaLalu)
        parcel.writeString(tanggalBacaSekarang)
        parcel.writeDouble(kapasitas)
        parcel.writeDouble(waktu)
        parcel.writeDouble(nilaiMeterBulanLalu)
        parcel.writeDouble(nilaiMeterBulanIni)
        parcel.writeDouble(tambahan)
        parcel.writeDouble(pemanfaatanAir)
    }
}
