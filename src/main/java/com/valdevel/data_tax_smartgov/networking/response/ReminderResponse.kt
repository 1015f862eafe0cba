package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep

import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.ReminderDao
import com.valdevel.domain_tax_smartgov.data.ReminderDomainDao

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

import app.cache.DomainMappable

import app.domain.mapper.ReminderMapper

import org.koin.core.context.GlobalContext

@Keep
class ReminderResponse : BaseApiDao<ReminderDao>(), DomainMappable, KoinComponent {
    override fun mapToDomainModel(): ReminderDomainDao {
        return ReminderMapper.toDomain(this.data)
    }

    /**
     * Dependency lookups go through the global Koin context.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
