/*
 * Holds one detail row of a mineral reference, a threshold and a unit price keyed by two integer
 * ids, and moves it across Android Parcels. writeToParcel writes int, int, double, string in that
 * order, and the Parcel constructor reads them back in the same order, so both must change
 * together.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel2.MineralReferenceDetailDaoCreator
import java.math.BigDecimal

@Keep
data class MineralReferenceDetailDomainDao(
    val id: Int = 0,
    val idGolonganMineralBukanLogamBatuan: Int = 0,
    val batasAmbang: Double = 0.0,
    val hargaSatuan: BigDecimal = BigDecimal.ZERO,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        BigDecimal(parcel.readString() ?: BigDecimal.ZERO.toString()),
    )

    override fun toString(): String {
        return "MineralReferenceDetailDomainDao(id=$id, " +
                "idGolonganMineralBukanLogamBatuan=$idGolonganMineralBukanLogamBatuan, " +
                "batasAmbang=$batasAmbang, " +
                "hargaSatuan=$hargaSatuan)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(idGolonganMineralBukanLogamBatuan)
        parcel.writeDouble(batasAmbang)
        // The price is sent as its decimal string so that the exact value and scale survive, for
        // example 12.50 stays 12.50. The constructor rebuilds it from this string and falls back
        // to zero if the string read back is null.
        parcel.writeString(hargaSatuan.toString())
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = MineralReferenceDetailDaoCreator()
    }
}
