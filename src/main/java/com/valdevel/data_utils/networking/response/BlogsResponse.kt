/*
 * Maps the response's list of BlogDao to BlogDomainDao values, keeping input order, and filters
 * them by whether the session holds an officer. For each blog the SessionStore token is parsed as
 * JSON into a UserDomainDao with the app's Gson, and its officerDomainDao is taken. If a parse
 * fails, the exception is swallowed and the blog is handled as if there were no officer. With an
 * officer every blog is mapped.
 */
package com.valdevel.data_utils.networking.response

import android.text.TextUtils
import androidx.annotation.Keep
import app.cache.DomainMappable
import app.endpoints.ApiEndpoints
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.core.ValdevelApp
import com.valdevel.data_utils.data.BlogDao
import com.valdevel.domain_user.data.OfficerDomainDao
import com.valdevel.domain_user.data.UserDomainDao
import com.valdevel.domain_utils.data.BlogDomainDao
import session.SessionStore
import org.koin.core.component.KoinComponent
import mapper.BlogDomainMapper

@Keep
class BlogsResponse : BaseApiDao<List<BlogDao>?>(), DomainMappable, KoinComponent {
    override fun mapToDomainModel(): List<BlogDomainDao>? {
        val blogDomainDaos: MutableList<BlogDomainDao> = ArrayList()
        if (data != null) {
            for (dao in data!!) {
                var officerDomainDao: OfficerDomainDao? = null
                try {
                    var user: UserDomainDao? = null
                    // The session is read and parsed again on every pass of the loop, not once
                    // before it.
                    val token = SessionStore.token()
                    // TextUtils.isEmpty is true for a null or empty token, so in that case user
                    // stays null.
                    if (!TextUtils.isEmpty(token)) user = ValdevelApp.gson.fromJson(
                        token,
                        UserDomainDao::class.java
                    )
                    if (user != null) officerDomainDao = user.officerDomainDao
                } catch (e: Exception) {
                }
                // Without an officer only blogs with this status are shown
                if (officerDomainDao == null) {
                    // For example, a blog whose status differs from TICKET_STATUS_ONE is dropped
                    // when there is no officer.
                    if (dao.status == ApiEndpoints.TICKET_STATUS_ONE) {
                        blogDomainDaos.add(BlogDomainMapper.toDomain(dao))
                    }
                } else {
                    blogDomainDaos.add(BlogDomainMapper.toDomain(dao))
                }
            }
        }
        // Null data yields an empty list, never null.
        return blogDomainDaos
    }
}
