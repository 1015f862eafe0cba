/*
 * Holds one kecamatan record with its province and kabupaten/kota codes and its nested kelurahan
 * list. Android can pass it between components because it flattens into a Parcel and is rebuilt
 * through CREATOR.
 */
package com.valdevel.domain_utils.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class KecamatanDomainDao(
    var kodeProvinsi: String? = null,
    var kodeKabupatenKota: String? = null,
    var kode: String? = null,
    var nama: String? = null,
    var namaAdministrasi: String? = null,
    var kelurahan: List<KelurahanDomainDao>? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them: Parcel values carry no names,
     * so reordering either side shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(KelurahanDomainDao)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(kodeProvinsi)
        parcel.writeString(kodeKabupatenKota)
        parcel.writeString(kode)
        parcel.writeString(nama)
        parcel.writeString(namaAdministrasi)
        // Each list element is written by its own writeToParcel and read back through
        // KelurahanDomainDao.CREATOR in the Parcel constructor.
        parcel.writeTypedList(kelurahan)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "KecamatanDomainDao(kodeProvinsi=$kodeProvinsi, kodeKabupatenKota=$kodeKabupatenKota, kode=$kode, nama=$nama, namaAdministrasi=$namaAdministrasi, kelurahan=$kelurahan)"
    }

    companion object CREATOR : Parcelable.Creator<KecamatanDomainDao> {
        override fun createFromParcel(parcel: Parcel): KecamatanDomainDao {
            return KecamatanDomainDao(parcel)
        }

        override fun newArray(size: Int): Array<KecamatanDomainDao?> {
            return arrayOfNulls(size)
        }
    }
}
