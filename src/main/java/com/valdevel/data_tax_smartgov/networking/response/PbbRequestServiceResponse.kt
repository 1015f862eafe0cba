/*
 * Maps a PBB service-request response into a PbbRequestServiceDomainDao by copying the applicant
 * and request fields, a nested detail object and the attachment list. When data is null, the
 * result is just a freshly constructed PbbRequestServiceDomainDao. Attachments are mapped in a
 * coroutine started through CoroutineLauncher, so the attachment list is handed over before that
 * work finishes.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep

import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.PbbRequestServiceDao
import com.valdevel.domain_tax_smartgov.data.PbbRequestServiceDetailDomainDao
import com.valdevel.domain_tax_smartgov.data.PbbRequestServiceDomainDao
import com.valdevel.domain_tax_smartgov.data.SmartgovAttachmentDomainDao

import app.domain.mapper.SmartgovAttachmentMapper

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

import app.cache.DomainMappable

import coroutine.CoroutineLauncher

import org.koin.core.context.GlobalContext

@Keep
class PbbRequestServiceResponse : BaseApiDao<PbbRequestServiceDao>(), DomainMappable, KoinComponent {
    override fun mapToDomainModel(): PbbRequestServiceDomainDao {
        return PbbRequestServiceDomainDao().apply {
            this@PbbRequestServiceResponse.data?.let {
                id = it.id
                ticketId = it.ticketId
                kodePelayanan = it.kodePelayanan
                kabupatenKotaId = it.kabupatenKotaId
                jenisPajak = it.jenisPajak
                namaPemohon = it.namaPemohon
                alamatPemohon = it.alamatPemohon
                kelurahanPemohon = it.kelurahanPemohon
                kecamatanPemohon = it.kecamatanPemohon
                kotaPemohon = it.kotaPemohon
                npwpPemohon = it.npwpPemohon
                teleponPemohon = it.teleponPemohon
                emailPemohon = it.emailPemohon
                kodeStatusPemohon = it.kodeStatusPemohon
                namaStatusPemohon = it.namaStatusPemohon
                catatan = it.catatan
                documentDomainDaos = it.documentDomainDaos
                namaKabupatenKota = it.namaKabupatenKota
                tanggalPermohonan = it.tanggalPermohonan
                // The detail object is created unconditionally and assigned at the end, so the
                // result carries an unfilled detail rather than null when the response has none.
                val detailDomainDao = PbbRequestServiceDetailDomainDao()
                if (it.detail != null) {
                    // Because this block is labelled detail@, this@apply inside it refers to the
                    // outer PbbRequestServiceDomainDao, not to detailDomainDao.
                    detailDomainDao.apply detail@{
                        kodeJenisPelayanan = it.detail!!.kodeJenisPelayanan
                        namaJenisPelayanan = it.detail!!.namaJenisPelayanan

                        // As a result, these two keputusan fields are written to the request
                        // object itself, while the unqualified names around them resolve to the
                        // innermost receiver first.
                        this@apply.kodeJenisKeputusan = it.detail!!.kodeJenisKeputusan
                        this@apply.namaJenisKeputusan = it.detail!!.namaJenisKeputusan

                        kodeProvinsi = it.detail!!.kodeProvinsi
                        kodeKabupatenKota = it.detail!!.kodeKabupatenKota
                        kodeKecamatan = it.detail!!.kodeKecamatan
                        kodeKelurahan = it.detail!!.kodeKelurahan
                        kodeBlok = it.detail!!.kodeBlok
                        nomorUrut = it.detail!!.nomorUrut
                        kodeJenisOp = it.detail!!.kodeJenisOp
                        tahunPajak = it.detail!!.tahunPajak
                    }
                }
                val fileLampirans = ArrayList<SmartgovAttachmentDomainDao>()
                // fills fileLampirans with the mapped attachments
                it.fileLampirans?.let { CoroutineLauncher.launch { SmartgovAttachmentMapper(it, fileLampirans).map() } }
                // The same list instance is assigned here, so entries the launched mapper adds
                // later still appear in the domain object; callers cannot assume the list is
                // complete when mapToDomainModel returns. When the response has no fileLampirans,
                // the list stays empty.
                this@apply.fileLampirans = fileLampirans
                this@apply.detail = detailDomainDao
            }
        }
    }

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }
}
