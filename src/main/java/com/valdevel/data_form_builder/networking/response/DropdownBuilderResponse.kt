/*
 * Turns an API response carrying a list of OptionDao into OptionDomainDao entries. Each call
 * starts from a new empty list, so a repeated call does not append to an earlier result.
 */
package com.valdevel.data_form_builder.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import coroutine.CoroutineLauncher
import app.errors.ErrorMessages
import app.form.mapper.DropdownOptionsLoader
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_form_builder.data.OptionDao
import com.valdevel.domain_form_builder.data.OptionDomainDao
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

@Keep
class DropdownBuilderResponse : BaseApiDao<ArrayList<OptionDao>>(), DomainMappable, KoinComponent {

    /**
     * Koin lookups go to the instance that ErrorMessages.koin() returns, whereas
     * AreaFormBuilderResponse reads the global context directly.
     */
    override fun getKoin(): Koin = ErrorMessages.koin()

    /**
     * DropdownOptionsLoader fills the list before it is returned.
     */
    override fun mapToDomainModel(): ArrayList<OptionDomainDao> {

        val list = arrayListOf<OptionDomainDao>()

        DropdownOptionsLoader(this, list).load()

        return list
    }
}
