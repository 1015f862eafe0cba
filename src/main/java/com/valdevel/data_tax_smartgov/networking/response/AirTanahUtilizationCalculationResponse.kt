/*
 * Converts the groundwater utilization calculation payload into its domain model in a single call
 * to mapToDomainModel.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.AirTanahUtilizationCalculationDao
import com.valdevel.domain_tax_smartgov.data.AirTanahUtilizationCalculationDomainDao

@Keep
class AirTanahUtilizationCalculationResponse :
    BaseApiDao<AirTanahUtilizationCalculationDao>(),
    DomainMappable {

    /**
     * adaMeteran falls back to false and the six numeric fields fall back to 0.0 when missing. The
     * meter code, the volume and time types and both reading dates stay nullable, so callers must
     * still check those for null.
     */
    override fun mapToDomainModel(): AirTanahUtilizationCalculationDomainDao {
        return AirTanahUtilizationCalculationDomainDao(
            adaMeteran = data?.adaMeteran ?: false,
            kodeMeteran = data?.kodeMeteran,
            tipeVolume = data?.tipeVolume,
            tipeWaktu = data?.tipeWaktu,
            tanggalBacaLalu = data?.tanggalBacaLalu,
            tanggalBacaSekarang = data?.tanggalBacaSekarang,
            kapasitas = data?.kapasitas ?: 0.0,
            waktu = data?.waktu ?: 0.0,
            nilaiMeterBulanLalu = data?.nilaiMeterBulanLalu ?: 0.0,
            nilaiMeterBulanIni = data?.nilaiMeterBulanIni ?: 0.0,
            tambahan = data?.tambahan ?: 0.0,
            pemanfaatanAir = data?.pemanfaatanAir ?: 0.0
        )
    }
}
