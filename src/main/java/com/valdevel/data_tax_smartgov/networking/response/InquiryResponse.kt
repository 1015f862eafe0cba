/*
 * Maps a single inquiry payload to its domain object with InquiryMapper, using the code set on
 * this response.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import app.domain.mapper.InquiryMapper
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.InquiryDao
import com.valdevel.domain_tax_smartgov.data.InquiryDomainDao
import org.koin.core.component.KoinComponent

@Keep
class InquiryResponse : BaseApiDao<InquiryDao>(), DomainMappable, KoinComponent {
    var code: String? = null

    override fun mapToDomainModel(): InquiryDomainDao {
        // Unlike InquiriesResponse, data and code are passed on without any null or value check,
        // so their handling rests with InquiryMapper.
        return InquiryMapper.toDomain(data, code)
    }
}
