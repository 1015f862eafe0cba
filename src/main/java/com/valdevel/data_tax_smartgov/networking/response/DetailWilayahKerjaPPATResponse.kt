/*
 * Maps the PPAT work area detail payload into its domain model through
 * RequestWilayahKerjaPPATMapper.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import app.domain.mapper.RequestWilayahKerjaPPATMapper
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.RequestWilayahKerjaPPATDao
import com.valdevel.domain_tax_smartgov.data.RequestWilayahKerjaPPATDomainDao
import org.koin.core.component.KoinComponent

@Keep
class DetailWilayahKerjaPPATResponse : BaseApiDao<RequestWilayahKerjaPPATDao>(),
    DomainMappable,
    KoinComponent {

    override fun mapToDomainModel(): RequestWilayahKerjaPPATDomainDao {
        // A null payload gives a default-constructed RequestWilayahKerjaPPATDomainDao rather than
        // null, so callers always receive an object.
        return data
            ?.let { RequestWilayahKerjaPPATMapper.toDomain(it) }
            ?: RequestWilayahKerjaPPATDomainDao()
    }
}
