/*
 * Converts water meter payload entries one to one into WaterMeterDomainDao values.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.WaterMeterDao
import com.valdevel.domain_tax_smartgov.data.WaterMeterDomainDao

@Keep
class WaterMeterResponse :
    BaseApiDao<List<WaterMeterDao>>(),
    DomainMappable {

    override fun mapToDomainModel(): List<WaterMeterDomainDao> {
        // Every numeric field that is null becomes 0, while kdMeteran and merk pass through
        // unchanged. A null data list gives an empty list, so callers never receive null, and the
        // output keeps the payload's order and length.
        return data?.map { waterMeterData ->
            WaterMeterDomainDao(
                idDatOpAtWatermeter = waterMeterData.idDatOpAtWatermeter ?: 0,
                idDatOpAirTanah = waterMeterData.idDatOpAirTanah ?: 0,
                kdMeteran = waterMeterData.kdMeteran,
                status = waterMeterData.status ?: 0,
                merk = waterMeterData.merk,
                diameterPipa = waterMeterData.diameterPipa ?: 0,
                panjangPipa = waterMeterData.panjangPipa ?: 0,
                kapasitasMesin = waterMeterData.kapasitasMesin ?: 0,
                sumberAlternatif = waterMeterData.sumberAlternatif ?: 0,
                kualitasAir = waterMeterData.kualitasAir ?: 0,
                zonaKonservasi = waterMeterData.zonaKonservasi ?: 0,
                jenisSumberAir = waterMeterData.jenisSumberAir ?: 0,
                idKlasifikasiSpAt = waterMeterData.idKlasifikasiSpAt ?: 0
            )
        } ?: emptyList()
    }

}
