/*
 * Represents one water-meter survey entry either as a metered reading (WithMeteran) or as a record
 * without a current reading (WithoutMeteran), and lets either form travel between Android
 * components as a Parcelable. The sealed base fixes adaWaterMeter for each variant: true for
 * WithMeteran and false for WithoutMeteran. It also carries a mutable included flag. Each variant
 * writes its fields in a fixed order in writeToParcel, and its Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Equality, hashing and toString are written by hand
 * and cover only each variant's own constructor fields.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
sealed class WaterMeterSurveyDataDomainDao(
    val adaWaterMeter: Boolean,
    var included: Boolean = false
) : Parcelable {
    /**
     * idWaterMeter and timestampPencatatanSekarang are non-null primitives and go through writeInt
     * and writeLong. Each nullable Double goes through writeValue, which records a type tag, so
     * null survives the round trip.
     */
    @Keep
    data class WithMeteran(
        val idWaterMeter: Int = 0,
        val kodeWaterMeter: String? = null,
        val nilaiMeterSebelum: Double? = null,
        val nilaiMeterSekarang: Double? = null,
        var pemakaianTambahan: Double? = null,
        var timestampPencatatanSekarang: Long = 0,
        val penggunaanAir: Double? = null,
    ) : WaterMeterSurveyDataDomainDao(
        adaWaterMeter = true
    ) {
        /**
         * Reads must follow writeToParcel's order exactly, because swapping any two reads shifts
         * every later value. A written null comes back as null, and as? Double turns an unexpected
         * type into null instead of throwing.
         */
        constructor(parcel: Parcel) : this(
            idWaterMeter = parcel.readInt(),
            kodeWaterMeter = parcel.readString(),
            nilaiMeterSebelum = parcel.readValue(Double::class.java.classLoader) as? Double,
            nilaiMeterSekarang = parcel.readValue(Double::class.java.classLoader) as? Double,
            pemakaianTambahan = parcel.readValue(Double::class.java.classLoader) as? Double,
            timestampPencatatanSekarang = parcel.readLong(),
            penggunaanAir = parcel.readValue(Double::class.java.classLoader) as? Double
        )

        /**
         * Only this variant's fields are printed, so adaWaterMeter and included from the base
         * never appear.
         */
        override fun toString(): String {
            return "WithMeteran(" +
                    "idWaterMeter=$idWaterMeter, " +
                    "kodeWaterMeter=$kodeWaterMeter, " +
                    "nilaiMeterSebelum=$nilaiMeterSebelum, " +
                    "nilaiMeterSekarang=$nilaiMeterSekarang, " +
                    "pemakaianTambahan=$pemakaianTambahan, " +
                    "timestampPencatatanSekarang=$timestampPencatatanSekarang, " +
                    "penggunaanAir=$penggunaanAir" +
                    ")"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(idWaterMeter)
            parcel.writeString(kodeWaterMeter)
            parcel.writeValue(nilaiMeterSebelum)
            parcel.writeValue(nilaiMeterSekarang)
            parcel.writeValue(pemakaianTambahan)
            // Written untagged with writeLong, so the constructor must use readLong at this same
            // position. A default of 0 is written as 0, not as null.
            parcel.writeLong(timestampPencatatanSekarang)
            parcel.writeValue(penggunaanAir)
        }

        /**
         * 0 means that no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // This check rejects the other variant and any subclass, and the unchecked cast below
            // depends on it.
            if (javaClass != other?.javaClass) return false

            other as WithMeteran

            // Doubles are compared as objects (equals), not with IEEE 754 semantics
            if (idWaterMeter != other.idWaterMeter) return false
            if (kodeWaterMeter != other.kodeWaterMeter) return false
            // Under boxed equals, two NaN values are equal while 0.0 and -0.0 are not. This
            // matches Double.hashCode, so equal objects also hash alike.
            if ((nilaiMeterSebelum as Any?) != other.nilaiMeterSebelum) return false
            if ((nilaiMeterSekarang as Any?) != other.nilaiMeterSekarang) return false
            if ((pemakaianTambahan as Any?) != other.pemakaianTambahan) return false
            if (timestampPencatatanSekarang != other.timestampPencatatanSekarang) return false
            if ((penggunaanAir as Any?) != other.penggunaanAir) return false

            return true
        }

        override fun hashCode(): Int {
            // With idWaterMeter=1, every nullable field null and the timestamp 0, the steps give
            // 31, 961, 29791, 923521, 28629151 and then 887503681. Larger inputs wrap around on
            // Int overflow.
            var result = idWaterMeter
            result = 31 * result + (kodeWaterMeter?.hashCode() ?: 0)
            result = 31 * result + (nilaiMeterSebelum?.hashCode() ?: 0)
            result = 31 * result + (nilaiMeterSekarang?.hashCode() ?: 0)
            result = 31 * result + (pemakaianTambahan?.hashCode() ?: 0)
            result = 31 * result + timestampPencatatanSekarang.hashCode()
            result = 31 * result + (penggunaanAir?.hashCode() ?: 0)
            return result
        }

        /**
         * Because the companion is named CREATOR, it is exposed as the static CREATOR field that
         * the Parcelable framework looks up. createFromParcel delegates to the Parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<WithMeteran> {
            override fun createFromParcel(parcel: Parcel): WithMeteran {
                return WithMeteran(parcel)
            }

            override fun newArray(size: Int): Array<WithMeteran?> {
                // The slots start as null and are filled by the caller.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Apart from idWaterMeter, every field is nullable, including both timestamps. All of them
     * except kodeWaterMeter therefore go through tagged writeValue calls and can come back as
     * null.
     */
    @Keep
    data class WithoutMeteran(
        val idWaterMeter: Int = 0,
        val kodeWaterMeter: String? = null,
        val nilaiMeterSebelum: Double? = null,
        var waktu: Double? = null,
        var debit: Double? = null,
        var satuanDebitVolume: Int? = null,
        var satuanDebitWaktu: Int? = null,
        var timestampPencatatanSebelum: Long? = null,
        var timestampPencatatanSekarang: Long? = null,
        val pemanfaatanPakaiAir: Double? = null,
    ) : WaterMeterSurveyDataDomainDao(
        adaWaterMeter = false
    ) {
        /**
         * The order contract is the same as in writeToParcel. The Int? and Long? fields use
         * readValue with as? casts, so a missing or mistyped value becomes null rather than 0.
         */
        constructor(parcel: Parcel) : this(
            idWaterMeter = parcel.readInt(),
            kodeWaterMeter = parcel.readString(),
            nilaiMeterSebelum = parcel.readValue(Double::class.java.classLoader) as? Double,
            waktu = parcel.readValue(Double::class.java.classLoader) as? Double,
            debit = parcel.readValue(Double::class.java.classLoader) as? Double,
            satuanDebitVolume = parcel.readValue(Int::class.java.classLoader) as? Int,
            satuanDebitWaktu = parcel.readValue(Int::class.java.classLoader) as? Int,
            timestampPencatatanSebelum = parcel.readValue(Long::class.java.classLoader) as? Long,
            timestampPencatatanSekarang = parcel.readValue(Long::class.java.classLoader) as? Long,
            pemanfaatanPakaiAir = parcel.readValue(Double::class.java.classLoader) as? Double
        )

        override fun toString(): String {
            return "WithoutMeteran(" +
                    "idWaterMeter=$idWaterMeter, " +
                    "kodeWaterMeter=$kodeWaterMeter, " +
                    "nilaiMeterSebelum=$nilaiMeterSebelum, " +
                    "waktu=$waktu, " +
                    "debit=$debit, " +
                    "satuanDebitVolume=$satuanDebitVolume, " +
                    "satuanDebitWaktu=$satuanDebitWaktu, " +
                    "timestampPencatatanSebelum=$timestampPencatatanSebelum, " +
                    "timestampPencatatanSekarang=$timestampPencatatanSekarang, " +
                    "pemanfaatanPakaiAir=$pemanfaatanPakaiAir" +
                    ")"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(idWaterMeter)
            parcel.writeString(kodeWaterMeter)
            parcel.writeValue(nilaiMeterSebelum)
            parcel.writeValue(waktu)
            parcel.writeValue(debit)
            parcel.writeValue(satuanDebitVolume)
            parcel.writeValue(satuanDebitWaktu)
            // Unlike in WithMeteran, timestamps are tagged values here, so the matching read must
            // be readValue and not readLong.
            parcel.writeValue(timestampPencatatanSebelum)
            parcel.writeValue(timestampPencatatanSekarang)
            parcel.writeValue(pemanfaatanPakaiAir)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as WithoutMeteran

            // Doubles are compared as objects (equals), not with IEEE 754 semantics
            if (idWaterMeter != other.idWaterMeter) return false
            if (kodeWaterMeter != other.kodeWaterMeter) return false
            if ((nilaiMeterSebelum as Any?) != other.nilaiMeterSebelum) return false
            if ((waktu as Any?) != other.waktu) return false
            if ((debit as Any?) != other.debit) return false
            // The boxed Int? and Long? fields compare with ==, which is null-safe: null equals
            // only null.
            if (satuanDebitVolume != other.satuanDebitVolume) return false
            if (satuanDebitWaktu != other.satuanDebitWaktu) return false
            if (timestampPencatatanSebelum != other.timestampPencatatanSebelum) return false
            if (timestampPencatatanSekarang != other.timestampPencatatanSekarang) return false
            if ((pemanfaatanPakaiAir as Any?) != other.pemanfaatanPakaiAir) return false

            return true
        }

        override fun hashCode(): Int {
            // The fold uses the same multiplier of 31 as WithMeteran, but every term after the id
            // is null-checked and a null contributes 0. An all-default instance therefore hashes
            // to 0.
            var result = idWaterMeter
            result = 31 * result + (kodeWaterMeter?.hashCode() ?: 0)
            result = 31 * result + (nilaiMeterSebelum?.hashCode() ?: 0)
            result = 31 * result + (waktu?.hashCode() ?: 0)
            result = 31 * result + (debit?.hashCode() ?: 0)
            result = 31 * result + (satuanDebitVolume?.hashCode() ?: 0)
            result = 31 * result + (satuanDebitWaktu?.hashCode() ?: 0)
            result = 31 * result + (timestampPencatatanSebelum?.hashCode() ?: 0)
            result = 31 * result + (timestampPencatatanSekarang?.hashCode() ?: 0)
            result = 31 * result + (pemanfaatanPakaiAir?.hashCode() ?: 0)
            return result
        }

        companion object CREATOR : Parcelable.Creator<WithoutMeteran> {
            /**
             * Invoked when the framework unparcels a WithoutMeteran. It simply forwards to the
             * Parcel constructor.
             */
            override fun createFromParcel(parcel: Parcel): WithoutMeteran {
                return WithoutMeteran(parcel)
            }

            override fun newArray(size: Int): Array<WithoutMeteran?> {
                return arrayOfNulls(size)
            }
        }
    }
}
