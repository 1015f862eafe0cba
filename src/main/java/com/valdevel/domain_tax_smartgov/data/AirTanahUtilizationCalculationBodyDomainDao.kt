/*
 * An empty Parcelable: it carries no state, so writing and reading it use no parcel bytes, and any
 * two instances hold the same data.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel2.AirTanahUtilizationCalculationBodyDaoCreator

/** The ground-water use calculation's request body; its one caller (the creator) reads no fields. */
@Keep
class AirTanahUtilizationCalculationBodyDomainDao() : Parcelable {
    companion object {
        @JvmField
        val CREATOR = AirTanahUtilizationCalculationBodyDaoCreator()
    }

    /**
     * Reads nothing, matching writeToParcel, so the parcel position stays where the caller left
     * it.
     */
    constructor(parcel: Parcel) : this()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {}
}
