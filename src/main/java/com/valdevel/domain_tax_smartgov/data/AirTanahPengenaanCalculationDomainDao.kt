/*
 * Holds one groundwater tax calculation result for a period so it can be passed between Android
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor reads them back in that same order. The two must change together: a mismatch
 * silently shifts every later field. Android finds the CREATOR field to rebuild instances from a
 * Parcel.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel2.AirTanahPengenaanCalculationDaoCreator
import java.math.BigDecimal

@Keep
data class AirTanahPengenaanCalculationDomainDao(
    val idObjekPajak : Int = 0,
    val idObjekPajakAirTanah : Int = 0,
    val tahun : Int = 0,
    val periode : Int = 0,
    val timestampPerhitungan : Long = 0,
    val tarif : Double = 0.0,
    val totalPenggunaanAir : BigDecimal = BigDecimal.ZERO,
    val totalNilaiPengenaan : BigDecimal = BigDecimal.ZERO,
    val totalNilaiKetetapan : BigDecimal = BigDecimal.ZERO,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = AirTanahPengenaanCalculationDaoCreator()
    }

    // Amounts are parceled as strings; missing or unparsable ones fall back to zero
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
        parcel.readString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
        parcel.readString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idObjekPajak)
        parcel.writeInt(idObjekPajakAirTanah)
        parcel.writeInt(tahun)
        parcel.writeInt(periode)
        parcel.writeLong(timestampPerhitungan)
        parcel.writeDouble(tarif)
        // BigDecimal.toString keeps the scale, so "1.50" reads back as 1.50 with scale 2, not 1.5.
        // Values in exponent form such as "1E+3" also parse back through toBigDecimalOrNull.
        parcel.writeString(totalPenggunaanAir.toString())
        parcel.writeString(totalNilaiPengenaan.toString())
        parcel.writeString(totalNilaiKetetapan.toString())
    }
}
