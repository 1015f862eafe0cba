/*
 * Maps a list of inquiry payloads to domain objects with InquiryMapper, passing along the code
 * that the caller sets on this response.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import app.domain.mapper.InquiryMapper
import app.config4.AppCodes
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.InquiryDao
import com.valdevel.domain_tax_smartgov.data.InquiryDomainDao
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent

@Keep
class InquiriesResponse :
    BaseApiDao<List<InquiryDao>>(),
    DomainMappable,
    KoinComponent {
    /**
     * Must be set before mapToDomainModel is called; while it is null, the result is an empty
     * list.
     */
    var code: String? = null

    override fun mapToDomainModel(): List<InquiryDomainDao> {
        val dataList = mutableListOf<InquiryDomainDao>()
        // The list stays empty unless code is non-null, differs from both AppCodes.codePrefix and
        // AppCodes.codeSuffix, and data is present.
        if (
            code != null &&
            code != AppCodes.codePrefix &&
            code != AppCodes.codeSuffix &&
            data != null
        ) {
            // runBlocking blocks the calling thread until the whole list has been mapped.
            runBlocking {
                dataList.addAll(data!!.map { item -> InquiryMapper.toDomain(item, code) })
            }
        }
        return dataList
    }
}
