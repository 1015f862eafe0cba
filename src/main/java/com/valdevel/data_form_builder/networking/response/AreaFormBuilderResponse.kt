/*
 * Turns an API response carrying a list of AreaDao into OptionDomainDao entries. mapToDomainModel
 * passes the response and a new list to AreaOptionsLoader, then returns that list once load()
 * finishes.
 */
package com.valdevel.data_form_builder.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import coroutine.CoroutineLauncher
import app.errors.ErrorMessages
import app.form.mapper.AreaOptionsLoader
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_utils.data.KabupatenDao as AreaDao
import com.valdevel.domain_form_builder.data.OptionDomainDao
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

@Keep
class AreaFormBuilderResponse : BaseApiDao<ArrayList<AreaDao>>(), DomainMappable , KoinComponent{

    /**
     * Koin lookups go to the global context, which throws if Koin has not been started first.
     */
    override fun getKoin(): Koin {
        return org.koin.core.context.GlobalContext.get()
    }

    override fun mapToDomainModel(): ArrayList<OptionDomainDao> {

        val list: ArrayList<OptionDomainDao> = arrayListOf()

        AreaOptionsLoader(this, list).load()

        return list
    }
}
