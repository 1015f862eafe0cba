/*
 * Holds one kelurahan record: the codes of its province, kabupaten/kota and kecamatan, plus its
 * own code, name, number, postal code, administrative name and sector code. It is Parcelable, so
 * it can travel alone or inside a KecamatanDomainDao list.
 */
package com.valdevel.domain_utils.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class KelurahanDomainDao(
    var kodeProvinsi: String? = null,
    var kodeKabupatenKota: String? = null,
    var kodeKecamatan: String? = null,
    var kode: String? = null,
    var nama: String? = null,
    var nomor: String? = null,
    var kodePos: String? = null,
    var namaAdministrasi: String? = null,
    var kodeSektor: String? = null
) : Parcelable {
    /**
     * Reads the nine strings by position, in the same order writeToParcel writes them, so any
     * added field must sit at the same position on both sides.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(kodeProvinsi)
        parcel.writeString(kodeKabupatenKota)
        parcel.writeString(kodeKecamatan)
        parcel.writeString(kode)
        parcel.writeString(nama)
        parcel.writeString(nomor)
        parcel.writeString(kodePos)
        parcel.writeString(namaAdministrasi)
        parcel.writeString(kodeSektor)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "KelurahanDomainDao(" +
                "kodeProvinsi=$kodeProvinsi, kodeKabupatenKota=$kodeKabupatenKota, " +
                "kodeKecamatan=$kodeKecamatan, kode=$kode, nama=$nama, " +
                "nomor=$nomor, kodePos=$kodePos, namaAdministrasi=$namaAdministrasi, " +
                "kodeSektor=$kodeSektor)"
    }

    /**
     * Named CREATOR so the Parcelable framework finds it, and also passed by KecamatanDomainDao to
     * createTypedArrayList to rebuild each list element.
     */
    companion object CREATOR : Parcelable.Creator<KelurahanDomainDao> {
        override fun createFromParcel(parcel: Parcel): KelurahanDomainDao {
            return KelurahanDomainDao(parcel)
        }

        override fun newArray(size: Int): Array<KelurahanDomainDao?> {
            return arrayOfNulls(size)
        }
    }
}
