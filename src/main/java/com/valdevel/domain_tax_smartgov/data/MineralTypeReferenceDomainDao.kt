/*
 * Carries one mineral type reference record across Android Parcels: region and code strings,
 * validity and audit timestamps, and its list of detail rows. writeToParcel writes every field in
 * a fixed sequence, and the Parcel constructor reads them in that same sequence. Adding, removing
 * or reordering a field therefore means editing both together, or every later read shifts. Nested
 * detail rows are packed through their own writeToParcel and rebuilt with
 * MineralReferenceDetailDomainDao.CREATOR.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel2.MineralTypeReferenceDaoCreator

@Keep
data class MineralTypeReferenceDomainDao(
    val id: Int = 0,
    val kodePropinsi: String? = null,
    val kodeDati2: String? = null,
    val kode: String? = null,
    val nama: String? = null,
    val satuan: String? = null,
    val singkatanSatuan: String? = null,
    val deskripsi: String? = null,
    val awalBerlaku: Long = 0,
    val akhirBerlaku: Long = 0,
    val status: Int = 0,
    val nip9User: String? = null,
    val nip18User: String? = null,
    val createdBy: String? = null,
    val createdAt: Long = 0,
    val updatedBy: String? = null,
    val updatedAt: Long = 0,
    val detail: List<MineralReferenceDetailDomainDao> = emptyList(),
) : Parcelable {

    /**
     * Reads must mirror writeToParcel exactly: an int, seven strings, two longs, an int, three
     * strings, a long, a string, a long, then the typed list. A null string written out comes back
     * as null, which the nullable fields accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.createTypedArrayList<MineralReferenceDetailDomainDao>(
            MineralReferenceDetailDomainDao.CREATOR,
        ) ?: emptyList(),
    )

    override fun toString(): String {
        return "MineralTypeReferenceDomainDao(id=$id, " +
                "kodePropinsi=$kodePropinsi, " +
                "kodeDati2=$kodeDati2, kode=$kode, nama=$nama, satuan=$satuan, " +
                "singkatanSatuan=$singkatanSatuan, deskripsi=$deskripsi, " +
                "awalBerlaku=$awalBerlaku, akhirBerlaku=$akhirBerlaku, status=$status, " +
                "nip9User=$nip9User, nip18User=$nip18User, createdBy=$createdBy, " +
                "createdAt=$createdAt, updatedBy=$updatedBy, updatedAt=$updatedAt, " +
                "detail=$detail)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(kodePropinsi)
        parcel.writeString(kodeDati2)
        parcel.writeString(kode)
        parcel.writeString(nama)
        parcel.writeString(satuan)
        parcel.writeString(singkatanSatuan)
        parcel.writeString(deskripsi)
        parcel.writeLong(awalBerlaku)
        parcel.writeLong(akhirBerlaku)
        parcel.writeInt(status)
        parcel.writeString(nip9User)
        parcel.writeString(nip18User)
        parcel.writeString(createdBy)
        parcel.writeLong(createdAt)
        parcel.writeString(updatedBy)
        parcel.writeLong(updatedAt)
        // writeTypedList writes the size and then each row through its own writeToParcel. A list
        // of two rows becomes a count of 2 followed by two groups of int, int, double and string.
        parcel.writeTypedList(detail)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = MineralTypeReferenceDaoCreator()
    }
}
