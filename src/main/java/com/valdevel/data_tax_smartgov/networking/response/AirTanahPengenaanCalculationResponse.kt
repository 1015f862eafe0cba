/*
 * Turns the groundwater assessment calculation payload of an API response into its domain model,
 * so the domain object never receives null for these fields.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.AirTanahPengenaanCalculationDao
import com.valdevel.domain_tax_smartgov.data.AirTanahPengenaanCalculationDomainDao
import java.math.BigDecimal

@Keep
class AirTanahPengenaanCalculationResponse :
    BaseApiDao<AirTanahPengenaanCalculationDao>(),
    DomainMappable {

    /**
     * When data or any field is missing, the fallback is used: ids, tahun, periode and
     * timestampPerhitungan become 0, tarif becomes 0.0, and the three totals become
     * BigDecimal.ZERO.
     */
    override fun mapToDomainModel(): AirTanahPengenaanCalculationDomainDao =
        AirTanahPengenaanCalculationDomainDao(
            idObjekPajak = data?.idObjekPajak ?: 0,
            idObjekPajakAirTanah = data?.idObjekPajakAirTanah ?: 0,
            tahun = data?.tahun ?: 0,
            periode = data?.periode ?: 0,
            timestampPerhitungan = data?.timestampPerhitungan ?: 0,
            tarif = data?.tarif ?: 0.0,
            totalPenggunaanAir = data?.totalPenggunaanAir ?: BigDecimal.ZERO,
            totalNilaiPengenaan = data?.totalNilaiPengenaan ?: BigDecimal.ZERO,
            totalNilaiKetetapan = data?.totalNilaiKetetapan ?: BigDecimal.ZERO
        )
}
