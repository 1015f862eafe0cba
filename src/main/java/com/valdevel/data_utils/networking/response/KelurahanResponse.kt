/*
 * Flattens the kelurahan list of the first KecamatanDao in the response into KelurahanDomainDao
 * values, copying nine fields into the constructor. Only element 0 is read; later entries are
 * ignored.
 */
package com.valdevel.data_utils.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_utils.data.KecamatanDao
import com.valdevel.domain_utils.data.KelurahanDomainDao
import org.koin.core.component.KoinComponent

@Keep
class KelurahanResponse : BaseApiDao<List<KecamatanDao>>(), DomainMappable, KoinComponent {
    override fun mapToDomainModel(): List<KelurahanDomainDao> {
        val kelurahanDaos: MutableList<KelurahanDomainDao> = ArrayList()
        // Null or empty data, or a null kelurahan list, gives an empty list rather than null.
        if (data != null && data!!.size > 0) {
            val kecamatanDao = data!![0]
            if (kecamatanDao.kelurahan != null) {
                for (kelurahanDao in kecamatanDao.kelurahan!!) {
                    kelurahanDaos.add(
                        KelurahanDomainDao(
                            kelurahanDao.kodeProvinsi,
                            kelurahanDao.kodeKabupatenKota,
                            kelurahanDao.kodeKecamatan,
                            kelurahanDao.kode,
                            kelurahanDao.nama,
                            kelurahanDao.nomor,
                            kelurahanDao.kodePos,
                            kelurahanDao.namaAdministrasi,
                            kelurahanDao.kodeSektor
                        )
                    )
                }
            }
        }
        return kelurahanDaos
    }
}
