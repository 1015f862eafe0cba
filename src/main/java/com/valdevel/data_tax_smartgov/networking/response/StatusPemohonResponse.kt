/*
 * Converts a list of applicant-status records into StatusPemohonDomainDao objects, one per record
 * and in the same order.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep

import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.StatusPemohonDao
import com.valdevel.domain_tax_smartgov.data.StatusPemohonDomainDao

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

import app.cache.DomainMappable

import org.koin.core.context.GlobalContext

@Keep
class StatusPemohonResponse : BaseApiDao<List<StatusPemohonDao>>(), DomainMappable, KoinComponent {
    override fun mapToDomainModel(): List<StatusPemohonDomainDao> {
        val pemohons = ArrayList<StatusPemohonDomainDao>()
        // A null data list skips the loop, so the result is an empty ArrayList rather than null.
        // Entries are added without any filtering or de-duplication.
        this.data?.forEach {
            pemohons.add(StatusPemohonDomainDao().apply {
                kabupatenKotaId = it.kabupatenKotaId
                kodeStatusPemohon = it.kodeStatusPemohon
                namaStatusPemohon = it.namaStatusPemohon
                jenisPajak = it.jenisPajak
                status = it.status
            })
        }
        return pemohons
    }

    /**
     * Dependency lookups go through the global Koin context, which must be started first.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }
}
