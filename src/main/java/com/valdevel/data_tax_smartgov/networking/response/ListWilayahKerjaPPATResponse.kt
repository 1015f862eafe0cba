package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import app.domain.mapper.RequestWilayahKerjaPPATMapper
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.RequestWilayahKerjaPPATDao
import com.valdevel.domain_tax_smartgov.data.RequestWilayahKerjaPPATDomainDao
import org.koin.core.component.KoinComponent

@Keep
class ListWilayahKerjaPPATResponse :
    BaseApiDao<List<RequestWilayahKerjaPPATDao>>(),
    DomainMappable,
    KoinComponent {
    override fun mapToDomainModel(): List<RequestWilayahKerjaPPATDomainDao> {
        val requestWilayahKerjaPPATDomainDaos: MutableList<RequestWilayahKerjaPPATDomainDao> = ArrayList()
        // A null data list yields an empty result. Otherwise the output has exactly one entry per
        // input record, since nothing is filtered.
        if (data != null) {
            for (requestWilayahKerjaPPATDao: RequestWilayahKerjaPPATDao in data!!) {
                requestWilayahKerjaPPATDomainDaos.add(
                    RequestWilayahKerjaPPATMapper.toDomain(requestWilayahKerjaPPATDao),
                )
            }
        }
        return requestWilayahKerjaPPATDomainDaos
    }
}
