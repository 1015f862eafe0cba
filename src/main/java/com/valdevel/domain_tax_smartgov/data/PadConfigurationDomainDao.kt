/*
 * Holds one configuration entry (code, name, a value with minimum and maximum bounds,
 * descriptions, user identifiers, and created/updated audit fields) and lets it pass through an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in that same order.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PadConfigurationDomainDao(
    val kode: String? = null,
    val nama: String? = null,
    val nilai: Int = 0,
    val nilaiMinimum: Int = 0,
    val nilaiMaximum: Int = 0,
    val keterangan: String? = null,
    val deskripsi: String? = null,
    val nip9User: String? = null,
    val nip18User: String? = null,
    val createdBy: String? = null,
    val createdAt: Long = 0,
    val updatedBy: String? = null,
    val updatedAt: Long = 0,
) : Parcelable {

    /**
     * Reads must match writeToParcel exactly in type and order, because any mismatch shifts every
     * later field; strings may come back null, which the nullable properties accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
    )

    /**
     * Writes 13 fields, so a new property must be added here and in the Parcel constructor at the
     * same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(kode)
        parcel.writeString(nama)
        parcel.writeInt(nilai)
        parcel.writeInt(nilaiMinimum)
        parcel.writeInt(nilaiMaximum)
        parcel.writeString(keterangan)
        parcel.writeString(deskripsi)
        parcel.writeString(nip9User)
        parcel.writeString(nip18User)
        parcel.writeString(createdBy)
        parcel.writeLong(createdAt)
        parcel.writeString(updatedBy)
        parcel.writeLong(updatedAt)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it as the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<PadConfigurationDomainDao> {
        override fun createFromParcel(parcel: Parcel): PadConfigurationDomainDao {
            return PadConfigurationDomainDao(parcel)
        }

        override fun newArray(size: Int): Array<PadConfigurationDomainDao?> {
            return arrayOfNulls(size)
        }
    }
}
