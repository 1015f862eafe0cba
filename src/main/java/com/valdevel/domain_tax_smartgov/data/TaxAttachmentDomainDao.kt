/*
 * Holds one tax attachment record (region id, codes, names, file paths and int status fields) as a
 * Parcelable so it can be passed between Android components. writeToParcel writes the twelve
 * fields in declaration order, and the Parcel constructor reads them back in that same order.
 * Rebuilding objects from a Parcel goes through the CREATOR object.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel2.TaxAttachmentDaoCreator

@Keep
data class TaxAttachmentDomainDao(
    var kabupatenKotaId: Int = 0,
    var kodeJenisPelayanan: String? = null,
    var kodeJenisLampiran: String? = null,
    var namaJenisLampiran: String? = null,
    var nama: String? = null,
    var templateFileName: String? = null,
    var status: Int = 0,
    var jenisPajak: Int = 0,
    var type: Int = 0,
    var filePath: String? = null,
    var sendStatus: Int = 0,
    var serverFileName: String? = null
) : Parcelable {

    /**
     * Parcel stores no field names, so reads must mirror writeToParcel exactly; moving or adding a
     * field on one side misreads every later value.
     */
    @Suppress("unused")
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(kabupatenKotaId)
        parcel.writeString(kodeJenisPelayanan)
        parcel.writeString(kodeJenisLampiran)
        parcel.writeString(namaJenisLampiran)
        parcel.writeString(nama)
        parcel.writeString(templateFileName)
        parcel.writeInt(status)
        parcel.writeInt(jenisPajak)
        parcel.writeInt(type)
        parcel.writeString(filePath)
        parcel.writeInt(sendStatus)
        parcel.writeString(serverFileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = TaxAttachmentDaoCreator()
    }
}
