/*
 * Holds one water meter record as mutable properties and makes it Parcelable so it can be written
 * to and rebuilt from an Android Parcel. writeToParcel writes the thirteen values in declaration
 * order, and CREATOR rebuilds the object through the Parcel constructor, which reads them back in
 * that same order.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WaterMeterDomainDao(
    var idDatOpAtWatermeter: Int = 0,
    var idDatOpAirTanah: Int = 0,
    var kdMeteran: String? = null,
    var status: Int = 0,
    var merk: String? = null,
    var diameterPipa: Int = 0,
    var panjangPipa: Int = 0,
    var kapasitasMesin: Int = 0,
    var sumberAlternatif: Int = 0,
    var kualitasAir: Int = 0,
    var zonaKonservasi: Int = 0,
    var jenisSumberAir: Int = 0,
    var idKlasifikasiSpAt: Int = 0
) : Parcelable {

    /**
     * Reads by position, so each read must match the type and order of the writes in
     * writeToParcel, or later fields get shifted values; kdMeteran and merk can come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idDatOpAtWatermeter)
        dest.writeInt(idDatOpAirTanah)
        dest.writeString(kdMeteran)
        dest.writeInt(status)
        dest.writeString(merk)
        dest.writeInt(diameterPipa)
        dest.writeInt(panjangPipa)
        dest.writeInt(kapasitasMesin)
        dest.writeInt(sumberAlternatif)
        dest.writeInt(kualitasAir)
        dest.writeInt(zonaKonservasi)
        dest.writeInt(jenisSumberAir)
        dest.writeInt(idKlasifikasiSpAt)
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR is what the Parcelable contract expects.
     */
    companion object CREATOR : Parcelable.Creator<WaterMeterDomainDao> {
        override fun createFromParcel(parcel: Parcel): WaterMeterDomainDao {
            return WaterMeterDomainDao(parcel)
        }

        override fun newArray(size: Int): Array<WaterMeterDomainDao?> {
            // Array slots start null and are filled by the caller.
            return arrayOfNulls(size)
        }
    }
}
