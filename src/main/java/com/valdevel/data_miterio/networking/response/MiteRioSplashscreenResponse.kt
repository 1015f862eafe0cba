/*
 * Maps the splash screen response to a single domain object holding the splash screen value and
 * its URL.
 */
package com.valdevel.data_miterio.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_miterio.data.MiteRioSplashscreenDao
import com.valdevel.domain_miterio.data.MiteRioSplashscreenDomainDao

@Keep
class MiteRioSplashscreenResponse : BaseApiDao<MiteRioSplashscreenDao>(), DomainMappable,
    org.koin.core.component.KoinComponent {

    override fun getKoin(): org.koin.core.Koin {
        return org.koin.core.context.GlobalContext.get()
    }

    /**
     * Always returns a new object. If data is null, both fields are left unset.
     */
    override fun mapToDomainModel(): MiteRioSplashscreenDomainDao {
        val domainDao = MiteRioSplashscreenDomainDao()
        data?.let {
            domainDao.splashscreen = it.splashscreen
            domainDao.splashscreen_url = it.splashscreen_url
        }
        return domainDao
    }
}
