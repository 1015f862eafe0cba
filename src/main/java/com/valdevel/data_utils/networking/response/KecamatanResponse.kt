/*
 * Flattens the kecamatan list of the first KabupatenDao in the response into KecamatanDomainDao
 * values. Five fields are copied positionally into the constructor. Only element 0 is read; any
 * further KabupatenDao entries are ignored.
 */
package com.valdevel.data_utils.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_utils.data.KabupatenDao
import com.valdevel.domain_utils.data.KecamatanDomainDao
import org.koin.core.component.KoinComponent

@Keep
class KecamatanResponse : BaseApiDao<List<KabupatenDao>>(), DomainMappable, KoinComponent {
    override fun mapToDomainModel(): List<KecamatanDomainDao> {
        val kecamatanDaos: MutableList<KecamatanDomainDao> = ArrayList()
        // Null or empty data, or a null kecamatan list, gives an empty list rather than null.
        if (data != null && data!!.size > 0) {
            val kabupatenDao = data!![0]
            if (kabupatenDao.kecamatan != null) {
                for (kecamatanDao in kabupatenDao.kecamatan!!) {
                    kecamatanDaos.add(
                        KecamatanDomainDao(
                            kecamatanDao.kodeProvinsi,
                            kecamatanDao.kodeKabupatenKota,
                            kecamatanDao.kode,
                            kecamatanDao.nama,
                            kecamatanDao.namaAdministrasi
                        )
                    )
                }
            }
        }
        return kecamatanDaos
    }
}
