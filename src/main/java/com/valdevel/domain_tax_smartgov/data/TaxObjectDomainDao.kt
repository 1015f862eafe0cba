/*
 * Holds one tax object record, with its owner, its taxpayer and two lists of bills, and passes it
 * between Android components as a Parcel. writeToParcel writes all 25 fields in a fixed order, and
 * the secondary constructor reads them back in that same order. The two must always be changed
 * together, because a field added to only one of them shifts every later read.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel2.TaxObjectDaoCreator

@Keep
data class TaxObjectDomainDao(
    var id: Int = 0,
    var kabupatenKotaId: Int = 0,
    var identitasObjekPajak: String? = null,
    var kodeJenisPajak: String? = null,
    var namaJenisPajak: String? = null,
    var namaJenisPajakUsaha: String? = null,
    var namaObjekPajak: String? = null,
    var alamatObjekPajak: String? = null,
    var lokasiObjekPajak: String? = null,
    var nomorIdentitasWp: String? = null,
    var namaWajibPajak: String? = null,
    var alamatWp: String? = null,
    var tipeIdentitasPemilik: Int = 0,
    var nomorIdentitasPemilik: String? = null,
    var namaPemilik: String? = null,
    var alamatPemilik: String? = null,
    var tagihanPbb: List<TagihanPbbDomainDao>? = null,
    var tagihanNonPbb: List<TagihanNonPbbDomainDao>? = null,
    var kodejenisPajakUsaha: String? = null,
    var tipeIdentitasWajibPajak: Int = 0,
    var jenisPajak: Int = 0,
    var statusObjekPajak: Int = 0,
    var verificationStatus: Int = 0,
    var note: String? = null,
    var tarifPajak: Double = 0.0
) : Parcelable {
    /**
     * Reads values by position into the primary constructor, so each read must match the type and
     * place of its write. For example, the 13th value is an Int for tipeIdentitasPemilik, sitting
     * between two strings. Each bill list is rebuilt with its element type's CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(TagihanPbbDomainDao.CREATOR),
        parcel.createTypedArrayList(TagihanNonPbbDomainDao.CREATOR),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(kabupatenKotaId)
        parcel.writeString(identitasObjekPajak)
        parcel.writeString(kodeJenisPajak)
        parcel.writeString(namaJenisPajak)
        parcel.writeString(namaJenisPajakUsaha)
        parcel.writeString(namaObjekPajak)
        parcel.writeString(alamatObjekPajak)
        parcel.writeString(lokasiObjekPajak)
        parcel.writeString(nomorIdentitasWp)
        parcel.writeString(namaWajibPajak)
        parcel.writeString(alamatWp)
        parcel.writeInt(tipeIdentitasPemilik)
        parcel.writeString(nomorIdentitasPemilik)
        parcel.writeString(namaPemilik)
        parcel.writeString(alamatPemilik)
        // writeTypedList stores a null list as a marker instead of failing, and
        // createTypedArrayList turns that marker back into null.
        parcel.writeTypedList(tagihanPbb)
        parcel.writeTypedList(tagihanNonPbb)
        parcel.writeString(kodejenisPajakUsaha)
        parcel.writeInt(tipeIdentitasWajibPajak)
        parcel.writeInt(jenisPajak)
        parcel.writeInt(statusObjekPajak)
        parcel.writeInt(verificationStatus)
        parcel.writeString(note)
        parcel.writeDouble(tarifPajak)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = TaxObjectDaoCreator()
    }
}
