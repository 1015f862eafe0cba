/*
 * Wraps a single non-PBB reporting user response and hands its data, which may be null, to
 * UserPelaporanNonPbbMapper to produce the domain object. Koin lookups go through the global
 * context.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.UserPelaporanNonPbbDao
import com.valdevel.domain_tax_smartgov.data.UserPelaporanNonPbbDomainDao
import org.koin.core.context.GlobalContext
import app.domain.mapper.UserPelaporanNonPbbMapper
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

@Keep
class UserPelaporanNonPbbResponse : BaseApiDao<UserPelaporanNonPbbDao>(), DomainMappable,
    KoinComponent {
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    override fun mapToDomainModel(): UserPelaporanNonPbbDomainDao? {
        return UserPelaporanNonPbbMapper.toDomain(data)
    }
}
