/*
 * Maps the response's list of BlogCategoryDao into BlogCategoryDomainDao values by giving this
 * response and an empty output list to BlogCategoryMapping, which CoroutineLauncher runs and which
 * adds to that list.
 */
package com.valdevel.data_utils.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_utils.data.BlogCategoryDao
import com.valdevel.domain_utils.data.BlogCategoryDomainDao
import coroutine.CoroutineLauncher
import org.koin.core.component.KoinComponent
import mapper.BlogCategoryMapping

@Keep
class BlogCategoryResponse : BaseApiDao<List<BlogCategoryDao?>?>(), DomainMappable, KoinComponent {
    override fun mapToDomainModel(): List<BlogCategoryDomainDao> {
        val blogCategoryDomainDaos: MutableList<BlogCategoryDomainDao> = ArrayList()
        if (data != null) {
            // CoroutineLauncher.launch blocks, so the list is filled before it is returned.
            CoroutineLauncher.launch(
                BlogCategoryMapping(this, blogCategoryDomainDaos, null)
            )
        }
        // When data is null the launcher is skipped, so the caller gets an empty list, never null.
        return blogCategoryDomainDaos
    }
}
