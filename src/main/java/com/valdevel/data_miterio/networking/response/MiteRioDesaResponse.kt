/*
 * Maps a response carrying a list of kecamatan entries to a list of desa domain items. The work is
 * done by DesaResponseMapper, which receives this response and the output list.
 */
package com.valdevel.data_miterio.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import app.mapping.DesaResponseMapper
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_miterio.data.MiteRioKecamatanDao
import com.valdevel.domain_miterio.data.MiteRioDesaDomainDao

@Keep
class MiteRioDesaResponse : BaseApiDao<List<MiteRioKecamatanDao>>(), DomainMappable,
    org.koin.core.component.KoinComponent {

    override fun getKoin(): org.koin.core.Koin {
        return org.koin.core.context.GlobalContext.get()
    }

    override fun mapToDomainModel(): List<MiteRioDesaDomainDao> {
        val newData = arrayListOf<MiteRioDesaDomainDao>()
        // Null data skips the mapper and returns an empty list.
        data?.let {
            // Runs the mapping block, which fills newData
            DesaResponseMapper(this, newData).map()
        }
        return newData
    }
}
