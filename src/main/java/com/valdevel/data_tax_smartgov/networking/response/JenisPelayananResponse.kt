/*
 * Converts the list of service types in the response into domain objects, one for each payload
 * item, in the same order.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.JenisPelayananDao
import com.valdevel.domain_tax_smartgov.data.JenisPelayananDomainDao
import org.koin.core.component.KoinComponent

@Keep
class JenisPelayananResponse : BaseApiDao<List<JenisPelayananDao>>(), DomainMappable, KoinComponent {

    /**
     * When data is null, the result is a new empty mutable list, so callers never receive null.
     */
    override fun mapToDomainModel(): List<JenisPelayananDomainDao> = data?.let {
        mutableListOf<JenisPelayananDomainDao>().apply {
            // Each item's kabupatenKotaId, service code and name, jenisPajak and status are set on
            // a default-constructed domain object, which is then appended.
            it.forEach { dao ->
                val domainDao = JenisPelayananDomainDao().apply {
                    kabupatenKotaId = dao.kabupatenKotaId
                    kodeJenisPelayanan = dao.kodeJenisPelayanan
                    namaJenisPelayanan = dao.namaJenisPelayanan
                    jenisPajak = dao.jenisPajak
                    status = dao.status
                }
                add(domainDao)
            }
        }
    } ?: mutableListOf()
}
