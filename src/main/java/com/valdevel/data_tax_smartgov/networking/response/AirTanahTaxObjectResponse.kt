/*
 * Maps the groundwater tax object payload of an API response to its domain model, copying each
 * field as it is.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.AirTanahTaxObjectDao
import com.valdevel.domain_tax_smartgov.data.AirTanahTaxObjectDomainDao

@Keep
class AirTanahTaxObjectResponse :
    BaseApiDao<AirTanahTaxObjectDao>(),
    DomainMappable {

    /**
     * No defaults are applied here, so when data is null every field of the domain object is null
     * too, unlike the calculation responses that substitute zeros.
     */
    override fun mapToDomainModel(): AirTanahTaxObjectDomainDao {
        return AirTanahTaxObjectDomainDao(
            idDatOpAirTanah = data?.idDatOpAirTanah,
            idKlasifikasiSpAt = data?.idKlasifikasiSpAt,
            idDatOp = data?.idDatOp,
            sumberAlternatif = data?.sumberAlternatif,
            kualitasAir = data?.kualitasAir,
            zonaKonservasi = data?.zonaKonservasi,
            jenisSumberAir = data?.jenisSumberAir
        )
    }
}
