/*
 * Carries the nullable identifiers and codes that describe one groundwater tax object, and parcels
 * them field by field in declaration order. Each field goes through writeValue, which tags the
 * value with its type, so a null comes back as null instead of being forced to 0 as plain writeInt
 * would.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel2.AirTanahTaxObjectDaoCreator

@Keep
data class AirTanahTaxObjectDomainDao(
    val idDatOpAirTanah: Int? = null,
    val idKlasifikasiSpAt: Int? = null,
    val idDatOp: Int? = null,
    val sumberAlternatif: Int? = null,
    val kualitasAir: Int? = null,
    val zonaKonservasi: Int? = null,
    val jenisSumberAir: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = AirTanahTaxObjectDaoCreator()
    }

    // Values are written with writeValue, so they are read back the same way
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * These seven writes must stay in step with the seven reads in the Parcel constructor. Adding
     * or reordering a field in only one place misaligns every value after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(idDatOpAirTanah)
        parcel.writeValue(idKlasifikasiSpAt)
        parcel.writeValue(idDatOp)
        parcel.writeValue(sumberAlternatif)
        parcel.writeValue(kualitasAir)
        parcel.writeValue(zonaKonservasi)
        parcel.writeValue(jenisSumberAir)
    }
}
