/*
 * Holds one row made of a type id and name, a Double utilization and three BigDecimal amounts, and
 * makes it Parcelable. writeToParcel emits the int, the string and the double, then the three
 * amounts as strings. The Parcel constructor consumes them in that same sequence, and CREATOR is
 * what the framework uses to rebuild instances.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class MineralFormDomainDao(
        val typeId: Int,
        val typeName: String?,
        val utilization: Double,
        val unitPrice: BigDecimal,
        val marketPrice: BigDecimal,
        val total: BigDecimal
) : Parcelable {
    /**
     * typeName may come back null. Each amount that is absent or fails to parse becomes
     * BigDecimal.ZERO, so a damaged total reads as 0 instead of raising an error.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString()?.let { it.toBigDecimalOrNull() } ?: BigDecimal.ZERO,
            parcel.readString()?.let { it.toBigDecimalOrNull() } ?: BigDecimal.ZERO,
            parcel.readString()?.let { it.toBigDecimalOrNull() } ?: BigDecimal.ZERO
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(typeId)
        parcel.writeString(typeName)
        // The Double is written raw, so NaN and infinities round-trip unchanged, unlike the
        // string-encoded amounts.
        parcel.writeDouble(utilization)
        parcel.writeString(unitPrice.toString())
        parcel.writeString(marketPrice.toString())
        parcel.writeString(total.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MineralFormDomainDao> {
        override fun createFromParcel(parcel: Parcel): MineralFormDomainDao {
            return MineralFormDomainDao(parcel)
        }

        override fun newArray(size: Int): Array<MineralFormDomainDao?> {
            return arrayOfNulls(size)
        }
    }
}
