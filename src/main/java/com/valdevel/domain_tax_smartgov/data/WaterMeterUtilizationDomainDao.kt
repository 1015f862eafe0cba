/*
 * Carries a water meter id and its usage amount between Android components as a Parcel.
 * writeToParcel writes the two ints in declaration order, the Parcel constructor reads them back
 * in that same order, and CREATOR calls that constructor to rebuild instances.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WaterMeterUtilizationDomainDao(
        val idWaterMeter: Int,
        val penggunaanAir: Int
) : Parcelable {

        /**
         * The reads must stay in the order writeToParcel uses, or the two values come back
         * swapped.
         */
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(idWaterMeter)
                parcel.writeInt(penggunaanAir)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<WaterMeterUtilizationDomainDao> {

                override fun createFromParcel(parcel: Parcel): WaterMeterUtilizationDomainDao = WaterMeterUtilizationDomainDao(parcel)

                override fun newArray(size: Int): Array<WaterMeterUtilizationDomainDao?> = arrayOfNulls(size)
        }
}
