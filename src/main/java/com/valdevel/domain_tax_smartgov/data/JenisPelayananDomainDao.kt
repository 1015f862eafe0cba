/*
 * Wraps a five-field record with the same shape as the decision-type record and makes it
 * Parcelable. writeToParcel emits kabupatenKotaId, the code string, the name string, jenisPajak
 * and status, and the Parcel constructor consumes them in that sequence. The framework rebuilds
 * instances through CREATOR, so adding or moving a field means changing both methods together.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class JenisPelayananDomainDao(

    var kabupatenKotaId: Int = 0,

    var kodeJenisPelayanan: String? = null,

    var namaJenisPelayanan: String? = null,

    var jenisPajak: Int = 0,

    var status: Int = 0

) : Parcelable {

    /**
     * Strings may come back null, and the ints default to whatever was written, including 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()
    )

    override fun toString(): String {
        return "JenisPelayananDomainDao(kabupatenKotaId=$kabupatenKotaId, kodeJenisPelayanan=$kodeJenisPelayanan, namaJenisPelayanan=$namaJenisPelayanan, jenisPajak=$jenisPajak, status=$status)"
    }

    /**
     * Uses the same positional layout as the Parcel constructor. There are no field tags, so order
     * is the only contract.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(kabupatenKotaId)
        parcel.writeString(kodeJenisPelayanan)
        parcel.writeString(namaJenisPelayanan)
        parcel.writeInt(jenisPajak)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JenisPelayananDomainDao> {
        override fun createFromParcel(parcel: Parcel): JenisPelayananDomainDao {
            return JenisPelayananDomainDao(parcel)
        }

        override fun newArray(size: Int): Array<JenisPelayananDomainDao?> {
            return arrayOfNulls(size)
        }
    }
}
