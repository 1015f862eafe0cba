/*
 * Maps the PPAT officer list from an API response into domain officers through a PPATOfficerMapper
 * built over the source list and an empty target list.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import app.domain.mapper.PPATOfficerMapper
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.PPATOfficerDao
import com.valdevel.domain_tax_smartgov.data.PPATOfficerDomainDao
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent

@Keep
class PPATOfficerResponse :
    BaseApiDao<List<PPATOfficerDao>>(),
    DomainMappable,
    KoinComponent {
    override fun mapToDomainModel(): List<PPATOfficerDomainDao> {
        val ppatOfficerDomainDaos = ArrayList<PPATOfficerDomainDao>()

        // A null data list skips the mapper and returns an empty list. Otherwise runBlocking waits
        // on the calling thread for the suspend map call to finish before the list is returned.
        data?.let { dataModel ->
            // Fills the list before returning
            runBlocking { PPATOfficerMapper(dataModel, ppatOfficerDomainDaos).map() }
        }

        return ppatOfficerDomainDaos
    }
}
