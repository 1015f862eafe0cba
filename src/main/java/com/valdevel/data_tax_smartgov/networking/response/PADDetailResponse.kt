/*
 * Turns a list of PAD records from an API response into tax object domain objects. It drops
 * records that lack a tax reference detail or whose normalized tax code equals
 * AppConstants.PADDED_NINE. Each kept record is combined with the area stored under the
 * SELECTED_AREA preference, which supplies kabupatenKotaId, and with its owner data when present.
 * Kept records stay in input order.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import app.config2.PrefsUtil
import app.config4.AppConstants
import app.text.StringUtils
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.data_tax_smartgov.data.PADDao
import com.valdevel.domain_tax_smartgov.data.TaxObjectDomainDao
import org.koin.core.component.KoinComponent

@Keep
class PADDetailResponse :
    BaseApiDao<ArrayList<PADDao>?>(),
    DomainMappable,
    KoinComponent {
    override fun mapToDomainModel(): ArrayList<TaxObjectDomainDao> {
        val taxObjectDomainDaos: ArrayList<TaxObjectDomainDao> = ArrayList()

        data?.let { dataModel ->
            for (payload in dataModel) {
                // For example, given three records where one has no referensiPajakDetail and one
                // has a kodePajak that normalizes to PADDED_NINE, only the third produces an
                // output entry.
                val referensiPajakDetail = payload.referensiPajakDetail

                // Entries without a tax reference or with the excluded tax code are skipped
                if (referensiPajakDetail != null &&
                    StringUtils.normalize(referensiPajakDetail.kodePajak) != AppConstants.PADDED_NINE
                ) {
                    val taxObjectDomainDao = TaxObjectDomainDao()

                    taxObjectDomainDao.id = payload.id

                    // The stored area is read and parsed from JSON for each kept record. A missing
                    // preference becomes an empty string, which takeIf turns into null; a JSON
                    // parse error is caught and also gives null.
                    val localGovDomainDao: LocalGovtDomainDao? =
                        with(PrefsUtil.getPreference("SELECTED_AREA") ?: "") {
                            takeIf { it.isNullOrEmpty().not() }?.let {
                                try {
                                    ValdevelApp.gson.fromJson(this, LocalGovtDomainDao::class.java)
                                } catch (e: Exception) {
                                    null
                                }
                            }
                        }

                    // Precondition: a selected area must be stored and must parse as
                    // LocalGovtDomainDao. Otherwise the non-null assertion throws and the whole
                    // mapping fails.
                    taxObjectDomainDao.kabupatenKotaId = localGovDomainDao!!.kabupatenKotaId

                    // The same business address fills both alamatObjekPajak and lokasiObjekPajak.
                    taxObjectDomainDao.identitasObjekPajak = payload.nopd
                    taxObjectDomainDao.namaObjekPajak = payload.namaUsaha
                    taxObjectDomainDao.alamatObjekPajak = payload.alamatUsaha
                    taxObjectDomainDao.lokasiObjekPajak = payload.alamatUsaha

                    taxObjectDomainDao.kodeJenisPajak = referensiPajakDetail.kodePajak
                    taxObjectDomainDao.kodejenisPajakUsaha = referensiPajakDetail.kodePajakUsaha

                    taxObjectDomainDao.namaJenisPajakUsaha = referensiPajakDetail.namaPajakUsaha

                    // tarifPajak is only set when the reference carries a tarif object; otherwise
                    // it keeps its default.
                    referensiPajakDetail.tarif?.let {
                        taxObjectDomainDao.tarifPajak = it.tarif
                    }

                    // Without wajibPajak the taxpayer and owner fields stay unset. With it, npwpd
                    // fills both identity numbers, and the owner's name and address double as the
                    // taxpayer's.
                    payload.wajibPajak?.let { wajibPajak ->
                        taxObjectDomainDao.nomorIdentitasWp = wajibPajak.npwpd
                        taxObjectDomainDao.nomorIdentitasPemilik = wajibPajak.npwpd

                        taxObjectDomainDao.namaWajibPajak = wajibPajak.namaPemilik
                        taxObjectDomainDao.alamatWp = wajibPajak.alamatPemilik
                        taxObjectDomainDao.namaPemilik = wajibPajak.namaPemilik
                        taxObjectDomainDao.alamatPemilik = wajibPajak.alamatPemilik
                    }

                    taxObjectDomainDaos.add(taxObjectDomainDao)
                }
            }
        }
        return taxObjectDomainDaos
    }
}
