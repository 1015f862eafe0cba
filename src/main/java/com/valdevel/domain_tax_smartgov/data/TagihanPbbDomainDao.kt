/*
 * Holds one bill record of eight strings, fourteen BigDecimal amounts, three ints and one long,
 * and carries it between Android components as a Parcelable. writeToParcel writes the fields in
 * one fixed order and the Parcel constructor reads them back in that same order, so the two lists
 * must change together. Equality and hashing are written out by hand over all 26 fields, and
 * Android builds instances from a parcel through the companion's CREATOR.
 */
package com.valdevel.domain_tax_smartgov.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import coroutine.CoroutineLauncher
import app.parcel2.TagihanPbbDaoCreator
import java.math.BigDecimal

@Keep
data class TagihanPbbDomainDao(
    var id: String? = null,
    var kabupatenKotaId: Int = 0,
    var nomorTagihan: String? = null,
    var tahunPajak: String? = null,
    var alamatObjekPajak: String? = null,
    var identitasObjekPajak: String? = null,
    var nomorIdentitasWajibPajak: String? = null,
    var namaWajibPajak: String? = null,
    var alamatWajibPajak: String? = null,
    var luasTanah: BigDecimal? = null,
    var luasBangunan: BigDecimal? = null,
    var njopM2Tanah: BigDecimal? = null,
    var njopM2Bangunan: BigDecimal? = null,
    var njopTanah: BigDecimal? = null,
    var njopBangunan: BigDecimal? = null,
    var njoptkp: BigDecimal? = null,
    var njkp: BigDecimal? = null,
    var tarifTagihan: BigDecimal? = null,
    var pbbTerhutang: BigDecimal? = null,
    var pengurangan: BigDecimal? = null,
    var pokok: BigDecimal? = null,
    var denda: BigDecimal? = null,
    var tagihan: BigDecimal? = null,
    var jatuhTempo: Long = 0,
    var tipeIdentitasWajibPajak: Int = 0,
    var statusTagihan: Int = 0
) : Parcelable {

    /**
     * Rebuilds an instance by reading values positionally. The types go string, int, seven
     * strings, fourteen BigDecimals through CoroutineLauncher.readBigDecimal, long, int, int. A
     * read that is out of order or of the wrong type does not fail by name; it shifts every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        CoroutineLauncher.readBigDecimal(parcel),
        CoroutineLauncher.readBigDecimal(parcel),
        CoroutineLauncher.readBigDecimal(parcel),
        CoroutineLauncher.readBigDecimal(parcel),
        CoroutineLauncher.readBigDecimal(parcel),
        CoroutineLauncher.readBigDecimal(parcel),
        CoroutineLauncher.readBigDecimal(parcel),
        CoroutineLauncher.readBigDecimal(parcel),
        CoroutineLauncher.readBigDecimal(parcel),
        CoroutineLauncher.readBigDecimal(parcel),
        CoroutineLauncher.readBigDecimal(parcel),
        CoroutineLauncher.readBigDecimal(parcel),
        CoroutineLauncher.readBigDecimal(parcel),
        CoroutineLauncher.readBigDecimal(parcel),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
     * never set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read contract for the Parcel constructor and for whatever
     * CREATOR uses. Adding a field means appending it at the same position in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeInt(kabupatenKotaId)
            writeString(nomorTagihan)
            writeString(tahunPajak)
            writeString(alamatObjekPajak)
            writeString(identitasObjekPajak)
            writeString(nomorIdentitasWajibPajak)
            writeString(namaWajibPajak)
            writeString(alamatWajibPajak)
            // Each BigDecimal, null included, is written with writeSerializable.
            // CoroutineLauncher.readBigDecimal on the reading side must consume exactly what each
            // of these calls writes, or the long and int fields that follow are read from the
            // wrong offset.
            writeSerializable(luasTanah)
            writeSerializable(luasBangunan)
            writeSerializable(njopM2Tanah)
            writeSerializable(njopM2Bangunan)
            writeSerializable(njopTanah)
            writeSerializable(njopBangunan)
            writeSerializable(njoptkp)
            writeSerializable(njkp)
            writeSerializable(tarifTagihan)
            writeSerializable(pbbTerhutang)
            writeSerializable(pengurangan)
            writeSerializable(pokok)
            writeSerializable(denda)
            writeSerializable(tagihan)
            // jatuhTempo and the two trailing ints have no null form, so they always take their
            // fixed slot, and 0 is their default.
            writeLong(jatuhTempo)
            writeInt(tipeIdentitasWajibPajak)
            writeInt(statusTagihan)
        }
    }

    /**
     * Prints every field, including the taxpayer name, address and identity-number strings.
     */
    override fun toString(): String {
        return "TagihanPbbDomainDao(id=$id, kabupatenKotaId=$kabupatenKotaId, nomorTagihan=$nomorTagihan, tahunPajak=$tahunPajak, alamatObjekPajak=$alamatObjekPajak, identitasObjekPajak=$identitasObjekPajak, nomorIdentitasWajibPajak=$nomorIdentitasWajibPajak, namaWajibPajak=$namaWajibPajak, alamatWajibPajak=$alamatWajibPajak, luasTanah=$luasTanah, luasBangunan=$luasBangunan, njopM2Tanah=$njopM2Tanah, njopM2Bangunan=$njopM2Bangunan, njopTanah=$njopTanah, njopBangunan=$njopBangunan, njoptkp=$njoptkp, njkp=$njkp, tarifTagihan=$tarifTagihan, pbbTerhutang=$pbbTerhutang, pengurangan=$pengurangan, pokok=$pokok, denda=$denda, tagihan=$tagihan, jatuhTempo=$jatuhTempo, tipeIdentitasWajibPajak=$tipeIdentitasWajibPajak, statusTagihan=$statusTagihan)"
    }

    /**
     * Checks identity first, then type, then compares the 26 fields one by one and returns false
     * at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagihanPbbDomainDao) return false

        if (id != other.id) return false
        if (kabupatenKotaId != other.kabupatenKotaId) return false
        if (nomorTagihan != other.nomorTagihan) return false
        if (tahunPajak != other.tahunPajak) return false
        if (alamatObjekPajak != other.alamatObjekPajak) return false
        if (identitasObjekPajak != other.identitasObjekPajak) return false
        if (nomorIdentitasWajibPajak != other.nomorIdentitasWajibPajak) return false
        if (namaWajibPajak != other.namaWajibPajak) return false
        if (alamatWajibPajak != other.alamatWajibPajak) return false
        // BigDecimal equality includes scale. A luasTanah of 1.0 on one side and 1.00 on the other
        // makes the two records unequal, even though the values are numerically the same.
        if (luasTanah != other.luasTanah) return false
        if (luasBangunan != other.luasBangunan) return false
        if (njopM2Tanah != other.njopM2Tanah) return false
        if (njopM2Bangunan != other.njopM2Bangunan) return false
        if (njopTanah != other.njopTanah) return false
        if (njopBangunan != other.njopBangunan) return false
        if (njoptkp != other.njoptkp) return false
        if (njkp != other.njkp) return false
        if (tarifTagihan != other.tarifTagihan) return false
        if (pbbTerhutang != other.pbbTerhutang) return false
        if (pengurangan != other.pengurangan) return false
        if (pokok != other.pokok) return false
        if (denda != other.denda) return false
        if (tagihan != other.tagihan) return false
        if (jatuhTempo != other.jatuhTempo) return false
        if (tipeIdentitasWajibPajak != other.tipeIdentitasWajibPajak) return false
        if (statusTagihan != other.statusTagihan) return false

        return true
    }

    /**
     * Folds each field into an Int with the factor 31, and a null reference adds 0. For example, a
     * null id gives 0, kabupatenKotaId 5 gives 31*0+5=5, and a null nomorTagihan then gives
     * 31*5+0=155. Overflow wraps silently. The hash uses the same fields as equals, so equal
     * records hash equally, and BigDecimal scale changes the hash too.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + kabupatenKotaId
        result = 31 * result + (nomorTagihan?.hashCode() ?: 0)
        result = 31 * result + (tahunPajak?.hashCode() ?: 0)
        result = 31 * result + (alamatObjekPajak?.hashCode() ?: 0)
        result = 31 * result + (identitasObjekPajak?.hashCode() ?: 0)
        result = 31 * result + (nomorIdentitasWajibPajak?.hashCode() ?: 0)
        result = 31 * result + (namaWajibPajak?.hashCode() ?: 0)
        result = 31 * result + (alamatWajibPajak?.hashCode() ?: 0)
        result = 31 * result + (luasTanah?.hashCode() ?: 0)
        result = 31 * result + (luasBangunan?.hashCode() ?: 0)
        result = 31 * result + (njopM2Tanah?.hashCode() ?: 0)
        result = 31 * result + (njopM2Bangunan?.hashCode() ?: 0)
        result = 31 * result + (njopTanah?.hashCode() ?: 0)
        result = 31 * result + (njopBangunan?.hashCode() ?: 0)
        result = 31 * result + (njoptkp?.hashCode() ?: 0)
        result = 31 * result + (njkp?.hashCode() ?: 0)
        result = 31 * result + (tarifTagihan?.hashCode() ?: 0)
        result = 31 * result + (pbbTerhutang?.hashCode() ?: 0)
        result = 31 * result + (pengurangan?.hashCode() ?: 0)
        result = 31 * result + (pokok?.hashCode() ?: 0)
        result = 31 * result + (denda?.hashCode() ?: 0)
        result = 31 * result + (tagihan?.hashCode() ?: 0)
        // Long.hashCode mixes the high 32 bits into the low ones as value xor (value ushr 32), so
        // large timestamps still spread the hash.
        result = 31 * result + jatuhTempo.hashCode()
        result = 31 * result + tipeIdentitasWajibPajak
        result = 31 * result + statusTagihan
        return result
    }

    companion object {
        @JvmField
        val CREATOR = TagihanPbbDaoCreator()
    }
}
