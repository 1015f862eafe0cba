/*
 * Converts a network payload of tax objects into domain objects and drops those of one excluded
 * tax type. mapToDomainModel walks the list once and copies each object's identity, owner and
 * status fields. It also builds nested lists of PBB and non-PBB bills, gives each bill a string id
 * made by joining its key fields, and sets its tagihan to pokok plus denda. Null amounts become
 * zero, and an empty taxpayer identity number falls back to the NPWPD. Koin lookups through this
 * class use the global Koin context.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.TaxObjectDao
import com.valdevel.domain_tax_smartgov.data.TagihanNonPbbDomainDao
import com.valdevel.domain_tax_smartgov.data.TagihanPbbDomainDao
import com.valdevel.domain_tax_smartgov.data.TaxObjectDomainDao
import app.config4.AppConstants
import org.koin.core.context.GlobalContext
import java.math.BigDecimal
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

@Keep
class TaxObjectsResponse : BaseApiDao<ArrayList<TaxObjectDao>>(), DomainMappable, KoinComponent {
    /**
     * Builds a new list on each call. When data is null the list is empty, and objects of the
     * excluded type add nothing, so the result can be shorter than data.
     */
    override fun mapToDomainModel(): ArrayList<TaxObjectDomainDao> {
        val list: ArrayList<TaxObjectDomainDao> = arrayListOf()

        data?.forEach {
            // tax objects of the excluded tax type are left out
            if (it.jenisPajak != AppConstants.EXCLUDED_JENIS_PAJAK) {
                val objectDomain: TaxObjectDomainDao = TaxObjectDomainDao()

                objectDomain.id = it.id
                objectDomain.kabupatenKotaId = it.kabupatenKotaId
                objectDomain.identitasObjekPajak = it.identitasObjekPajak
                objectDomain.kodeJenisPajak = it.kodeJenisPajak
                objectDomain.namaJenisPajak = it.namaJenisPajak
                objectDomain.namaJenisPajakUsaha = it.namaJenisPajakUsaha
                objectDomain.namaObjekPajak = it.namaObjekPajak
                objectDomain.alamatObjekPajak = it.alamatObjekPajak
                objectDomain.lokasiObjekPajak = it.lokasiObjekPajak

                // nomorIdentitasWp is used when it has at least one character; a null or empty
                // value falls back to npwpd, which may itself be null.
                val nomorIdentitasWp =
                    if (!it.nomorIdentitasWp.isNullOrEmpty()) it.nomorIdentitasWp
                    else it.npwpd

                objectDomain.nomorIdentitasWp = nomorIdentitasWp
                objectDomain.namaWajibPajak = it.namaWajibPajak
                objectDomain.alamatWp = it.alamatWp
                objectDomain.tipeIdentitasPemilik = it.tipeIdentitasPemilik
                objectDomain.nomorIdentitasPemilik = it.nomorIdentitasPemilik
                objectDomain.namaPemilik = it.namaPemilik
                objectDomain.alamatPemilik = it.alamatPemilik

                // When tagihanPbb is null, the domain object's tagihanPbb is never assigned,
                // whereas an empty payload list yields an empty domain list.
                it.tagihanPbb?.let { tagihan ->

                    val listTagihan: ArrayList<TagihanPbbDomainDao> = arrayListOf()
                    tagihan.forEach { tb ->
                        val tagihanDomain = TagihanPbbDomainDao()

                        // The leading empty string forces string concatenation of the three key
                        // values with no separator, and a null part appears as the text null; for
                        // example kabupatenKotaId 7, nomorTagihan 15 and tahunPajak 9 give the id
                        // 7159.
                        tagihanDomain.id =
                            ("" + tb.kabupatenKotaId + tb.nomorTagihan + tb.tahunPajak)
                        tagihanDomain.kabupatenKotaId = tb.kabupatenKotaId
                        tagihanDomain.nomorTagihan = tb.nomorTagihan
                        tagihanDomain.tahunPajak = tb.tahunPajak
                        tagihanDomain.alamatObjekPajak = tb.alamatObjekPajak
                        tagihanDomain.identitasObjekPajak = tb.identitasObjekPajak
                        tagihanDomain.nomorIdentitasWajibPajak = tb.nomorIdentitasWajibPajak
                        tagihanDomain.namaWajibPajak = tb.namaWajibPajak
                        tagihanDomain.alamatWajibPajak = tb.alamatWajibPajak
                        // Each BigDecimal amount from here down is stored as zero when the payload
                        // has null, so these domain fields always hold a number.
                        tagihanDomain.luasTanah = (if (tb.luasTanah != null) tb.luasTanah else BigDecimal.valueOf(0))
                        tagihanDomain.luasBangunan =
                            if (tb.luasBangunan != null) tb.luasBangunan else BigDecimal.valueOf(0)
                        tagihanDomain.njopM2Tanah =
                            if (tb.njopM2Tanah != null) tb.njopM2Tanah else BigDecimal.valueOf(0)
                        tagihanDomain.njopM2Bangunan =
                            if (tb.njopM2Bangunan != null) tb.njopM2Bangunan else BigDecimal.valueOf(
                                0
                            )
                        tagihanDomain.njopTanah =
                            if (tb.njopTanah != null) tb.njopTanah else BigDecimal.valueOf(0)
                        tagihanDomain.njopBangunan =
                            if (tb.njopBangunan != null) tb.njopBangunan else BigDecimal.valueOf(0)
                        tagihanDomain.njoptkp =
                            if (tb.njoptkp != null) tb.njoptkp else BigDecimal.valueOf(0)
                        tagihanDomain.njkp = if (tb.njkp != null) tb.njkp else BigDecimal.valueOf(0)
                        tagihanDomain.tarifTagihan =
                            if (tb.tarifTagihan != null) tb.tarifTagihan else BigDecimal.valueOf(0)
                        tagihanDomain.pbbTerhutang =
                            if (tb.pbbTerhutang != null) tb.pbbTerhutang else BigDecimal.valueOf(0)
                        tagihanDomain.pengurangan =
                            if (tb.pengurangan != null) tb.pengurangan else BigDecimal.valueOf(0)
                        val pokok: BigDecimal =
                            tb.pokok ?: BigDecimal.valueOf(0)
                        val denda: BigDecimal =
                            tb.denda ?: BigDecimal.valueOf(0)
                        tagihanDomain.pokok = pokok
                        tagihanDomain.denda = denda
                        // The bill total is taken after the null-to-zero step; for example pokok
                        // 100000 with denda null gives tagihan 100000.
                        tagihanDomain.tagihan = pokok.add(denda)
                        tagihanDomain.jatuhTempo = tb.jatuhTempo
                        tagihanDomain.tipeIdentitasWajibPajak = tb.tipeIdentitasWajibPajak
                        tagihanDomain.statusTagihan = tb.statusTagihan

                        listTagihan.add(tagihanDomain)
                    }
                    objectDomain.tagihanPbb = listTagihan
                }

                it.tagihanNonPbb?.let { tagihan ->

                    val listTagihan: ArrayList<TagihanNonPbbDomainDao> = arrayListOf()
                    tagihan.forEach { tb ->
                        val tagihanDomain = TagihanNonPbbDomainDao()

                        // Seven key values are joined in this order with no separator, so changing
                        // the order or the set of fields changes every non-PBB bill id.
                        tagihanDomain.id =
                            ("" + tb.kabupatenKotaId + tb.identitasObjekPajak + tb.tahunPajak + tb.periodePajak + tb.pelaporanKe + tb.tipeKetetapan + tb.nomorKetetapan)
                        tagihanDomain.kabupatenKotaId = tb.kabupatenKotaId
                        tagihanDomain.identitasObjekPajak = tb.identitasObjekPajak
                        tagihanDomain.tahunPajak = tb.tahunPajak
                        tagihanDomain.periodePajak = tb.periodePajak
                        tagihanDomain.pelaporanKe = tb.pelaporanKe
                        tagihanDomain.tipeKetetapan = tb.tipeKetetapan
                        tagihanDomain.nomorKetetapan = tb.nomorKetetapan
                        tagihanDomain.jenisPajak = tb.jenisPajak
                        tagihanDomain.kodeJenisPajak = tb.kodeJenisPajak
                        tagihanDomain.kodeJenisPajakUsaha = tb.kodeJenisPajakUsaha
                        tagihanDomain.namaJenisPajak = tb.namaJenisPajak
                        tagihanDomain.namaJenisPajakUsaha = tb.namaJenisPajakUsaha
                        tagihanDomain.namaObjekPajak = tb.namaObjekPajak
                        tagihanDomain.alamatObjekPajak = tb.alamatObjekPajak
                        tagihanDomain.nomorIdentitasWajibPajak = tb.nomorIdentitasWajibPajak
                        tagihanDomain.namaWajibPajak = tb.namaWajibPajak
                        tagihanDomain.alamatWajibPajak = tb.alamatWajibPajak
                        tagihanDomain.nomorIdentitasPemilik = tb.nomorIdentitasPemilik
                        tagihanDomain.namaIdentitasPemilik = tb.namaIdentitasPemilik
                        tagihanDomain.alamatIdentitasPemilik = tb.alamatIdentitasPemilik
                        // Unlike the PBB bills, only pokok and denda get the null-to-zero step
                        // here; every other field is copied as it is.
                        val pokok: BigDecimal =
                            tb.pokok ?: BigDecimal.valueOf(0)
                        val denda: BigDecimal =
                            tb.denda ?: BigDecimal.valueOf(0)
                        tagihanDomain.pokok = pokok
                        tagihanDomain.denda = denda
                        tagihanDomain.tagihan = pokok.add(denda)
                        tagihanDomain.jatuhTempo = tb.jatuhTempo
                        tagihanDomain.kodejenisPajakUsaha = tb.kodejenisPajakUsaha
                        tagihanDomain.tipeidentitasPemilik = tb.tipeidentitasPemilik
                        tagihanDomain.tipeIdentitasWajibPajak = tb.tipeIdentitasWajibPajak
                        tagihanDomain.statusTagihan = tb.statusTagihan

                        listTagihan.add(tagihanDomain)
                    }
                    objectDomain.tagihanNonPbb = listTagihan
                }

                objectDomain.kodejenisPajakUsaha = it.kodejenisPajakUsaha
                objectDomain.tipeIdentitasWajibPajak = it.tipeIdentitasWajibPajak
                objectDomain.jenisPajak = it.jenisPajak
                objectDomain.statusObjekPajak = it.statusObjekPajak
                // The payload's status field is stored under the name verificationStatus.
                objectDomain.verificationStatus = it.status
                objectDomain.note = it.note

                // tarifPajak is set only when both jenisPajakUsaha and its tarif are present;
                // otherwise it keeps whatever value TaxObjectDomainDao starts with.
                it.jenisPajakUsaha?.tarif?.let { tarif ->
                    objectDomain.tarifPajak = tarif.tarif
                }
                list.add(objectDomain)
            }
        }

        return list
    }

    /**
     * Lookups use the global context, so Koin must already be started before anything is injected
     * through this class.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }
}
