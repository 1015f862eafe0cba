/*
 * Turns a bill-lookup response, which is a list of bill records, into a single TagihanDomainDao
 * built from the first record only. That record may carry a PBB bill, a non-PBB bill, both or
 * neither, and each part that is present is copied field by field into its own domain object.
 * While copying, missing amounts become zero, a composite id is built by joining key fields, and
 * the payable total is recomputed as principal plus penalty. A null or empty list gives a
 * TagihanDomainDao with neither part assigned, and getKoin points KoinComponent lookups at the
 * global Koin context.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep

import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.TagihanDao
import com.valdevel.domain_tax_smartgov.data.TagihanDomainDao
import com.valdevel.domain_tax_smartgov.data.TagihanNonPbbDomainDao
import com.valdevel.domain_tax_smartgov.data.TagihanPbbDomainDao

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

import java.math.BigDecimal

import app.cache.DomainMappable

import org.koin.core.context.GlobalContext

@Keep
class PayTaxBillResponse : BaseApiDao<List<TagihanDao>>(), DomainMappable, KoinComponent {

    /**
     * Records after the first one in the list are ignored, and no field of the result is set
     * outside the two null checks below.
     */
    override fun mapToDomainModel(): TagihanDomainDao {
        return TagihanDomainDao().apply {
            // The == true comparison makes both a null list and an empty list skip mapping, so
            // data!![0] on the next line cannot fail.
            if (this@PayTaxBillResponse.data?.isNotEmpty() == true) {
                val data = this@PayTaxBillResponse.data!![0]
                if (data.tagihanPbb != null) {
                    val tagihanPbb = data.tagihanPbb!!
                    this.tagihanPbb = TagihanPbbDomainDao().apply {
                        // The id joins kabupatenKotaId, nomorTagihan and tahunPajak with no
                        // separator, so 12, 345 and 2020 give 123452020; a null part would be
                        // written into the id as the text null.
                        id = "${tagihanPbb.kabupatenKotaId}${tagihanPbb.nomorTagihan}${tagihanPbb.tahunPajak}"
                        kabupatenKotaId = tagihanPbb.kabupatenKotaId
                        nomorTagihan = tagihanPbb.nomorTagihan
                        tahunPajak = tagihanPbb.tahunPajak
                        alamatObjekPajak = tagihanPbb.alamatObjekPajak
                        identitasObjekPajak = tagihanPbb.identitasObjekPajak
                        nomorIdentitasWajibPajak = tagihanPbb.nomorIdentitasWajibPajak
                        namaWajibPajak = tagihanPbb.namaWajibPajak
                        alamatWajibPajak = tagihanPbb.alamatWajibPajak
                        // From here on every nullable BigDecimal amount defaults to zero, so none
                        // of these amount fields on the domain object is left null.
                        luasTanah = tagihanPbb.luasTanah ?: BigDecimal.valueOf(0)
                        luasBangunan = tagihanPbb.luasBangunan ?: BigDecimal.valueOf(0)
                        njopM2Tanah = tagihanPbb.njopM2Tanah ?: BigDecimal.valueOf(0)
                        njopM2Bangunan = tagihanPbb.njopM2Bangunan ?: BigDecimal.valueOf(0)
                        njopTanah = tagihanPbb.njopTanah ?: BigDecimal.valueOf(0)
                        njopBangunan = tagihanPbb.njopBangunan ?: BigDecimal.valueOf(0)
                        njoptkp = tagihanPbb.njoptkp ?: BigDecimal.valueOf(0)
                        this.njkp = tagihanPbb.njkp ?: BigDecimal.valueOf(0)
                        tarifTagihan = tagihanPbb.tarifTagihan ?: BigDecimal.valueOf(0)
                        pbbTerhutang = tagihanPbb.pbbTerhutang ?: BigDecimal.valueOf(0)
                        this.pengurangan = tagihanPbb.pengurangan ?: BigDecimal.valueOf(0)
                        pokok = tagihanPbb.pokok ?: BigDecimal.valueOf(0)
                        denda = tagihanPbb.denda ?: BigDecimal.valueOf(0)
                        // The total is derived rather than read from the response: pokok 100000
                        // and denda 2500 give tagihan 102500, and a missing pokok or denda counts
                        // as zero.
                        tagihan = (tagihanPbb.pokok ?: BigDecimal.valueOf(0)) + (tagihanPbb.denda ?: BigDecimal.valueOf(0))
                        jatuhTempo = tagihanPbb.jatuhTempo
                        tipeIdentitasWajibPajak = tagihanPbb.tipeIdentitasWajibPajak
                        statusTagihan = tagihanPbb.statusTagihan
                    }
                }
                if (data.tagihanNonPbb != null) {
                    val tagihanNonPbb = data.tagihanNonPbb!!
                    this.tagihanNonPbb = TagihanNonPbbDomainDao().apply {
                        // The non-PBB id joins seven key fields in this order with no separator,
                        // so two bills that differ in any of them, such as pelaporanKe or
                        // nomorKetetapan, get different ids.
                        id =
                            "${tagihanNonPbb.kabupatenKotaId}${tagihanNonPbb.identitasObjekPajak}${tagihanNonPbb.tahunPajak}${tagihanNonPbb.periodePajak}${tagihanNonPbb.pelaporanKe}${tagihanNonPbb.tipeKetetapan}${tagihanNonPbb.nomorKetetapan}"
                        kabupatenKotaId = tagihanNonPbb.kabupatenKotaId
                        identitasObjekPajak = tagihanNonPbb.identitasObjekPajak
                        tahunPajak = tagihanNonPbb.tahunPajak
                        periodePajak = tagihanNonPbb.periodePajak
                        pelaporanKe = tagihanNonPbb.pelaporanKe
                        tipeKetetapan = tagihanNonPbb.tipeKetetapan
                        nomorKetetapan = tagihanNonPbb.nomorKetetapan
                        jenisPajak = tagihanNonPbb.jenisPajak
                        kodeJenisPajak = tagihanNonPbb.kodeJenisPajak
                        kodeJenisPajakUsaha = tagihanNonPbb.kodeJenisPajakUsaha
                        namaJenisPajak = tagihanNonPbb.namaJenisPajak
                        namaJenisPajakUsaha = tagihanNonPbb.namaJenisPajakUsaha
                        namaObjekPajak = tagihanNonPbb.namaObjekPajak
                        alamatObjekPajak = tagihanNonPbb.alamatObjekPajak
                        nomorIdentitasWajibPajak = tagihanNonPbb.nomorIdentitasWajibPajak
                        namaWajibPajak = tagihanNonPbb.namaWajibPajak
                        alamatWajibPajak = tagihanNonPbb.alamatWajibPajak
                        nomorIdentitasPemilik = tagihanNonPbb.nomorIdentitasPemilik
                        namaIdentitasPemilik = tagihanNonPbb.namaIdentitasPemilik
                        alamatIdentitasPemilik = tagihanNonPbb.alamatIdentitasPemilik
                        pokok = tagihanNonPbb.pokok ?: BigDecimal.valueOf(0)
                        denda = tagihanNonPbb.denda ?: BigDecimal.valueOf(0)
                        // This is the same derivation as the PBB total, with any null part treated
                        // as zero before the two are added.
                        tagihan = (tagihanNonPbb.pokok ?: BigDecimal.valueOf(0)) + (tagihanNonPbb.denda ?: BigDecimal.valueOf(0))
                        jatuhTempo = tagihanNonPbb.jatuhTempo
                        kodejenisPajakUsaha = tagihanNonPbb.kodejenisPajakUsaha
                        tipeidentitasPemilik = tagihanNonPbb.tipeidentitasPemilik
                        tipeIdentitasWajibPajak = tagihanNonPbb.tipeIdentitasWajibPajak
                        statusTagihan = tagihanNonPbb.statusTagihan
                    }
                }
            }
        }
    }

    /**
     * Resolves dependencies from the application-wide GlobalContext, so Koin must already be
     * started before anything is injected through this object.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }
}
