/*
 * Converts the list of decision types in the response into domain objects, keeping the payload
 * order.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.JenisKeputusanDao
import com.valdevel.domain_tax_smartgov.data.JenisKeputusanDomainDao
import org.koin.core.component.KoinComponent

@Keep
class JenisKeputusanResponse : BaseApiDao<List<JenisKeputusanDao>>(), DomainMappable, KoinComponent {

    /**
     * A null payload yields an empty mutable list rather than null, and an empty payload gives an
     * empty list as well.
     */
    override fun mapToDomainModel(): List<JenisKeputusanDomainDao> = data?.let {
        mutableListOf<JenisKeputusanDomainDao>().apply {
            // Each item becomes a new default-constructed domain object, with kabupatenKotaId, the
            // decision code and name, jenisPajak and status copied across.
            it.forEach { dao ->
                val domainDao = JenisKeputusanDomainDao().apply {
                    kabupatenKotaId = dao.kabupatenKotaId
                    kodeJenisKeputusan = dao.kodeJenisKeputusan
                    namaJenisKeputusan = dao.namaJenisKeputusan
                    jenisPajak = dao.jenisPajak
                    status = dao.status
                }
                add(domainDao)
            }
        }
    } ?: mutableListOf()
}
