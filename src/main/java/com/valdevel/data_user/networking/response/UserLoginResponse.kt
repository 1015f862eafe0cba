/*
 * Turns a login reply into a success flag and message, and passes the tokens to SessionStore only
 * when a non-empty access token is present.
 */
package com.valdevel.data_user.networking.response

import android.text.TextUtils

import androidx.annotation.Keep

import com.valdevel.component_base_domain.BooleanDomainDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_user.data.LoginDao

import app.cache.DomainMappable

import session.SessionStore

@Keep
class UserLoginResponse : BaseApiDao<LoginDao>(), DomainMappable, org.koin.core.component.KoinComponent {
    override fun getKoin(): org.koin.core.Koin {
        return org.koin.core.context.GlobalContext.get()
    }

    override fun mapToDomainModel(): BooleanDomainDao {
        // Starts as a failure carrying the server message, and stays that way when data is null or
        // the access token is null or empty.
        val dao = BooleanDomainDao()
        dao.boolean = false
        dao.message = message

        if (data != null) {
            if (!TextUtils.isEmpty(data?.accessToken)) {
                dao.boolean = true
                // On success the server message is replaced by this fixed text.
                dao.message = "Success"

                // Store the tokens; the access token stands in when no refresh token is given
                SessionStore.saveAccessToken(data?.accessToken)
                // A null refresh token and an empty one both take the access-token fallback.
                if (TextUtils.isEmpty(data?.refreshToken)) {
                    SessionStore.saveRefreshToken(data?.accessToken)
                } else {
                    SessionStore.saveRefreshToken(data?.refreshToken)
                }
            }
        }
        return dao
    }
}
