/*
 * Maps a list of non-PBB reporting users to domain objects through UserPelaporanNonPbbListMapper.
 * The mapper runs inside a block passed to CoroutineLauncher.launch and writes into the list that
 * this method returns.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.UserPelaporanNonPbbDao
import com.valdevel.domain_tax_smartgov.data.UserPelaporanNonPbbDomainDao
import coroutine.CoroutineLauncher
import org.koin.core.context.GlobalContext
import app.domain.mapper.UserPelaporanNonPbbListMapper
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

@Keep
class UsersPelaporanNonPbbResponse : BaseApiDao<List<UserPelaporanNonPbbDao>>(), DomainMappable,
    KoinComponent {
    override fun getKoin(): Koin {
       return GlobalContext.get()
    }

    /**
     * The same list instance is handed to the mapper and returned. With null data nothing is
     * launched and the list stays empty.
     */
    override fun mapToDomainModel(): List<UserPelaporanNonPbbDomainDao> {
        val response: ArrayList<UserPelaporanNonPbbDomainDao> = ArrayList()
        data?.let {
            CoroutineLauncher.launch { UserPelaporanNonPbbListMapper(it, response).map() }
        }
       return response
    }
}
