/*
 * Passes the single BlogDao in the response to BlogDomainMapper, even when it is null, and returns
 * whatever the mapper gives.
 */
package com.valdevel.data_utils.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_utils.data.BlogDao
import com.valdevel.domain_utils.data.BlogDomainDao
import org.koin.core.component.KoinComponent
import mapper.BlogDomainMapper

@Keep
class BlogResponse : BaseApiDao<BlogDao?>(), DomainMappable, KoinComponent {
    override fun mapToDomainModel(): BlogDomainDao? {
        val dao = data
        return BlogDomainMapper.toDomain(dao)
    }
}
