/*
 * Maps a reminder list from an API response into domain reminders by handing the whole response
 * and an empty target list to ReminderListMapper.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import app.domain.mapper.ReminderListMapper
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.ReminderDao
import com.valdevel.domain_tax_smartgov.data.ReminderDomainDao
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent

@Keep
class ListReminderResponse :
    BaseApiDao<ArrayList<ReminderDao>>(),
    DomainMappable,
    KoinComponent {
    override fun mapToDomainModel(): ArrayList<ReminderDomainDao> {
        val reminderDomainDao: ArrayList<ReminderDomainDao> = ArrayList()

        // When data is null the mapper is not called and an empty list is returned. Otherwise
        // runBlocking holds the calling thread until the suspend mapping finishes, so the list is
        // complete at the return.
        data?.let {
            // Fills the list before returning
            runBlocking { ReminderListMapper.map(this@ListReminderResponse, reminderDomainDao) }
        }

        return reminderDomainDao
    }
}
