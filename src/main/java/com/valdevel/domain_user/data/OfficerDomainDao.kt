/*
 * Passes an officer's three ids through a Parcel as three ints, written and read in the order
 * pegawaiId, dinasId, divisiId.
 */
package com.valdevel.domain_user.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel3.OfficerDomainDaoCreator

/**
 * The officer record of a signed-in employee: the ids of the officer (pegawai), the office (dinas)
 * and the division, which form elements and signatures are matched against.
 */
@Keep
data class OfficerDomainDao(
    var pegawaiId: Int = 0,
    var dinasId: Int = 0,
    var divisiId: Int = 0
) : Parcelable {

    /**
     * Must read in the same order that writeToParcel writes, or the ids land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pegawaiId)
        dest.writeInt(dinasId)
        dest.writeInt(divisiId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfficerDomainDao> = OfficerDomainDaoCreator()
    }
}
