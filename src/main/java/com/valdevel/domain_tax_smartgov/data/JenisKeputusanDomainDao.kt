/*
 * Holds one record of five mutable fields and lets Android pass it between components as a
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them (int, string, string, int, int). The CREATOR companion is how the framework calls that
 * constructor, so any change to one side must be mirrored on the other or values land in the wrong
 * fields.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class JenisKeputusanDomainDao(

    var kabupatenKotaId: Int = 0,

    var kodeJenisKeputusan: String? = null,

    var namaJenisKeputusan: String? = null,

    var jenisPajak: Int = 0,

    var status: Int = 0

) : Parcelable {

    /**
     * Order must match writeToParcel. A null string written there comes back as null here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()
    )

    override fun toString(): String {
        return "JenisKeputusanDomainDao(kabupatenKotaId=$kabupatenKotaId, kodeJenisKeputusan=$kodeJenisKeputusan, namaJenisKeputusan=$namaJenisKeputusan, jenisPajak=$jenisPajak, status=$status)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(kabupatenKotaId)
        parcel.writeString(kodeJenisKeputusan)
        parcel.writeString(namaJenisKeputusan)
        parcel.writeInt(jenisPajak)
        parcel.writeInt(status)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JenisKeputusanDomainDao> {
        override fun createFromParcel(parcel: Parcel): JenisKeputusanDomainDao {
            return JenisKeputusanDomainDao(parcel)
        }

        override fun newArray(size: Int): Array<JenisKeputusanDomainDao?> {
            return arrayOfNulls(size)
        }
    }
}
