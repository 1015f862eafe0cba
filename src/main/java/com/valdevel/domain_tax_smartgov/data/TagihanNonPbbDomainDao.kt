/*
 * Carries one tax bill record as a mutable data class and lets Android pass it between components
 * as a Parcelable. writeToParcel writes the thirty properties one by one, and the secondary
 * constructor reads them back in the same order. The companion CREATOR calls that constructor to
 * rebuild an instance. Parcel stores values by position alone, with no field names, so both lists
 * must match in order and in type.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import coroutine.CoroutineLauncher

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, so the type the
 * CREATOR field sits on stays findable when parcels are read.
 */
@Keep
public data class TagihanNonPbbDomainDao(
    public var id: String? = null,
    public var kabupatenKotaId: Int = 0,
    public var identitasObjekPajak: String? = null,
    public var tahunPajak: String? = null,
    public var periodePajak: Int = 0,
    public var pelaporanKe: Int = 0,
    public var tipeKetetapan: Int = 0,
    public var nomorKetetapan: String? = null,
    public var jenisPajak: Int = 0,
    public var kodeJenisPajak: String? = null,
    public var kodeJenisPajakUsaha: String? = null,
    public var namaJenisPajak: String? = null,
    public var namaJenisPajakUsaha: String? = null,
    public var namaObjekPajak: String? = null,
    public var alamatObjekPajak: String? = null,
    public var nomorIdentitasWajibPajak: String? = null,
    public var namaWajibPajak: String? = null,
    public var alamatWajibPajak: String? = null,
    public var nomorIdentitasPemilik: String? = null,
    public var namaIdentitasPemilik: String? = null,
    public var alamatIdentitasPemilik: String? = null,
    public var tarifTagihan: BigDecimal? = null,
    public var pokok: BigDecimal? = null,
    public var denda: BigDecimal? = null,
    public var tagihan: BigDecimal? = null,
    public var jatuhTempo: Long = 0,
    public var kodejenisPajakUsaha: String? = null,
    public var tipeidentitasPemilik: Int = 0,
    public var tipeIdentitasWajibPajak: Int = 0,
    public var statusTagihan: Int = 0
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. If one read is moved, added or dropped,
     * every later value lands in the wrong property. The four amounts go through
     * CoroutineLauncher.readBigDecimal at the positions where they were written with
     * writeSerializable, so the two sides must change together.
     */
    public constructor(parcel: Parcel) : this(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), CoroutineLauncher.readBigDecimal(parcel), CoroutineLauncher.readBigDecimal(parcel), CoroutineLauncher.readBigDecimal(parcel), CoroutineLauncher.readBigDecimal(parcel), parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt()) {
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Null strings pass through writeString and come back as null from readString, so an empty
        // default instance survives the round trip.
        parcel.writeString(id)
        parcel.writeInt(this.kabupatenKotaId)
        parcel.writeString(identitasObjekPajak)
        parcel.writeString(tahunPajak)
        parcel.writeInt(this.periodePajak)
        parcel.writeInt(this.pelaporanKe)
        parcel.writeInt(this.tipeKetetapan)
        parcel.writeString(nomorKetetapan)
        parcel.writeInt(this.jenisPajak)
        parcel.writeString(kodeJenisPajak)
        parcel.writeString(kodeJenisPajakUsaha)
        parcel.writeString(namaJenisPajak)
        parcel.writeString(namaJenisPajakUsaha)
        parcel.writeString(namaObjekPajak)
        parcel.writeString(alamatObjekPajak)
        parcel.writeString(nomorIdentitasWajibPajak)
        parcel.writeString(namaWajibPajak)
        parcel.writeString(alamatWajibPajak)
        parcel.writeString(nomorIdentitasPemilik)
        parcel.writeString(namaIdentitasPemilik)
        parcel.writeString(alamatIdentitasPemilik)
        // The four BigDecimal amounts are written as Serializable objects.
        parcel.writeSerializable(tarifTagihan)
        parcel.writeSerializable(pokok)
        parcel.writeSerializable(denda)
        parcel.writeSerializable(tagihan)
        parcel.writeLong(this.jatuhTempo)
        // This lower-case-j field is separate from kodeJenisPajakUsaha and keeps its own slot,
        // after jatuhTempo.
        parcel.writeString(kodejenisPajakUsaha)
        parcel.writeInt(this.tipeidentitasPemilik)
        parcel.writeInt(this.tipeIdentitasWajibPajak)
        parcel.writeInt(this.statusTagihan)
    }

    /**
     * Android finds the static field named CREATOR by reflection, which is why the companion
     * object carries that name.
     */
    public companion object CREATOR : Parcelable.Creator<TagihanNonPbbDomainDao> {
        override fun createFromParcel(parcel: Parcel): TagihanNonPbbDomainDao = TagihanNonPbbDomainDao(parcel)

        /**
         * Returns an array of nulls, which the caller fills in.
         */
        override fun newArray(size: Int): Array<TagihanNonPbbDomainDao?> = arrayOfNulls(size)
    }
}
