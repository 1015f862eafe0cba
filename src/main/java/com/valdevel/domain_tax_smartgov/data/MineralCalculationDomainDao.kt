/*
 * Carries an int id, a Double quantity and two BigDecimal prices across Android Parcel boundaries.
 * Prices are written as decimal strings so that their precision and scale survive the trip. The
 * Parcel constructor parses them back in the same order writeToParcel writes them.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class MineralCalculationDomainDao(
        val idGolonganMineralBukanLogamBatuan: Int = 0,
        val volumeTonaseKubikasi: Double = 0.0,
        val hargaSatuan: BigDecimal = BigDecimal.ZERO,
        val hargaSatuanPasar: BigDecimal = BigDecimal.ZERO
) : Parcelable {
    /**
     * A missing or unparsable price string falls back to BigDecimal.ZERO instead of throwing. For
     * example, a null read yields 0, while "1.50" yields 1.50 with scale 2.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readString()?.let { it.toBigDecimalOrNull() } ?: BigDecimal.ZERO,
            parcel.readString()?.let { it.toBigDecimalOrNull() } ?: BigDecimal.ZERO
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idGolonganMineralBukanLogamBatuan)
        parcel.writeDouble(volumeTonaseKubikasi)
        // toString may use exponent form, such as 1E+3, which toBigDecimalOrNull still parses back
        // to the same value.
        parcel.writeString(hargaSatuan.toString())
        parcel.writeString(hargaSatuanPasar.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MineralCalculationDomainDao> {
        override fun createFromParcel(parcel: Parcel): MineralCalculationDomainDao {
            return MineralCalculationDomainDao(parcel)
        }

        override fun newArray(size: Int): Array<MineralCalculationDomainDao?> {
            return arrayOfNulls(size)
        }
    }
}
