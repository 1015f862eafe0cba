/*
 * Copies the single NonPbbTaxStimulusCalculation record from an API response onto a new domain
 * object, field for field, with no defaults or conversions.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.NonPbbTaxStimulusCalculationDao
import com.valdevel.domain_tax_smartgov.data.NonPbbTaxStimulusCalculationDomainDao
import org.koin.core.component.KoinComponent

@Keep
class NonPbbTaxStimulusCalculationResponse :
    BaseApiDao<NonPbbTaxStimulusCalculationDao>(),
    DomainMappable,
    KoinComponent {
    /**
     * When data is null the default-constructed object is returned, so callers get a non-null
     * result either way. An empty response can only be told apart by its field values.
     */
    override fun mapToDomainModel(): NonPbbTaxStimulusCalculationDomainDao {
        val nonPbbTaxStimulusCalculationDomainDao = NonPbbTaxStimulusCalculationDomainDao()
        data?.let { dao ->
            nonPbbTaxStimulusCalculationDomainDao.apply {
                nopd = dao.nopd
                tahun = dao.tahun
                periode = dao.periode
                pelaporanKe = dao.pelaporanKe
                // Amounts and percentages such as potensiPajak, tarif and nilaiOpsenProvinsi are
                // taken as sent. Nothing here recomputes jumlahKetetapan from the other fields.
                potensiPajak = dao.potensiPajak
                pendapatan = dao.pendapatan
                tarif = dao.tarif
                persentaseFaktorPengurang = dao.persentaseFaktorPengurang
                tanggalPelaporan = dao.tanggalPelaporan
                servis = dao.servis
                dasar = dao.dasar
                pengurang = dao.pengurang
                jumlahKetetapan = dao.jumlahKetetapan
                persentaseOpsenProvinsi = dao.persentaseOpsenProvinsi
                nilaiOpsenProvinsi = dao.nilaiOpsenProvinsi
            }
        }
        return nonPbbTaxStimulusCalculationDomainDao
    }
}
