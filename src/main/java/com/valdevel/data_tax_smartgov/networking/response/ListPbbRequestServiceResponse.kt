/*
 * Converts a list of PBB service-request records from an API response into domain objects, keeping
 * their order. For each record, mapToDomainModel copies the applicant and request fields. It also
 * lifts the decision code and name out of the nested detail onto the top-level object, and builds
 * a nested detail domain object from the same source detail. A null data list gives an empty list.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.PbbRequestServiceDao
import com.valdevel.data_tax_smartgov.data.PbbRequestServiceDetailDao
import com.valdevel.domain_tax_smartgov.data.PbbRequestServiceDetailDomainDao
import com.valdevel.domain_tax_smartgov.data.PbbRequestServiceDomainDao
import org.koin.core.component.KoinComponent

@Keep
class ListPbbRequestServiceResponse :
    BaseApiDao<List<PbbRequestServiceDao>>(),
    DomainMappable,
    KoinComponent {
    /**
     * Returns a new mutable list on each call. Its size equals the number of source records
     * because no record is skipped.
     */
    override fun mapToDomainModel(): List<PbbRequestServiceDomainDao> {
        val pbbRequestServiceDomainDaos: MutableList<PbbRequestServiceDomainDao> = ArrayList()
        if (data != null) {
            for (pbbRequestServiceDao: PbbRequestServiceDao in data!!) {
                val pbbRequestServiceDomainDao =
                    PbbRequestServiceDomainDao().apply {
                        id = pbbRequestServiceDao.id
                        kodePelayanan = pbbRequestServiceDao.kodePelayanan
                        kabupatenKotaId = pbbRequestServiceDao.kabupatenKotaId
                        jenisPajak = pbbRequestServiceDao.jenisPajak
                        namaPemohon = pbbRequestServiceDao.namaPemohon
                        alamatPemohon = pbbRequestServiceDao.alamatPemohon
                        kelurahanPemohon = pbbRequestServiceDao.kelurahanPemohon
                        kecamatanPemohon = pbbRequestServiceDao.kecamatanPemohon
                        kotaPemohon = pbbRequestServiceDao.kotaPemohon
                        npwpPemohon = pbbRequestServiceDao.npwpPemohon
                        teleponPemohon = pbbRequestServiceDao.teleponPemohon
                        emailPemohon = pbbRequestServiceDao.emailPemohon
                        kodeStatusPemohon = pbbRequestServiceDao.kodeStatusPemohon
                        namaStatusPemohon = pbbRequestServiceDao.namaStatusPemohon
                        catatan = pbbRequestServiceDao.catatan
                        // The document list is assigned as it is, without mapping its elements one
                        // by one.
                        documentDomainDaos = pbbRequestServiceDao.documentDomainDaos
                        namaKabupatenKota = pbbRequestServiceDao.namaKabupatenKota
                        tanggalPermohonan = pbbRequestServiceDao.tanggalPermohonan
                        // The detail is read once into a local so it can be null-checked and
                        // reused below. Inside apply this local shadows the detail property, which
                        // is why the assignment further down has to go through this.detail.
                        val detail: PbbRequestServiceDetailDao? = pbbRequestServiceDao.detail
                        // kodeJenisKeputusan and namaJenisKeputusan live on the top-level domain
                        // object and are only set when the source has a detail. Otherwise they
                        // keep the domain class defaults.
                        detail?.let {
                            kodeJenisKeputusan = it.kodeJenisKeputusan
                            namaJenisKeputusan = it.namaJenisKeputusan
                        }
                        // A detail domain object is always attached, even when the source detail
                        // is null. In that case it keeps its constructor defaults, so this mapping
                        // never leaves the detail property null.
                        this.detail =
                            PbbRequestServiceDetailDomainDao().apply {
                                // The smart cast on the local val lets the fields below be read
                                // without safe calls.
                                if (detail != null) {
                                    nomorPelayananKabupatenKota =
                                        detail.nomorPelayananKabupatenKota
                                    kodeJenisPelayanan = detail.kodeJenisPelayanan
                                    namaJenisPelayanan = detail.namaJenisPelayanan
                                    kodeProvinsi = detail.kodeProvinsi
                                    kodeKabupatenKota = detail.kodeKabupatenKota
                                    kodeKecamatan = detail.kodeKecamatan
                                    kodeKelurahan = detail.kodeKelurahan
                                    kodeBlok = detail.kodeBlok
                                    nomorUrut = detail.nomorUrut
                                    kodeJenisOp = detail.kodeJenisOp
                                    tahunPajak = detail.tahunPajak
                                }
                            }
                    }
                pbbRequestServiceDomainDaos.add(pbbRequestServiceDomainDao)
            }
        }
        return pbbRequestServiceDomainDaos
    }
}
