/*
 * Maps a login reply whose payload is a LoginDao into a LoginDomainDao, and as a side effect hands
 * the returned tokens to SessionStore.
 */
package com.valdevel.data_user.networking.response

import android.text.TextUtils

import androidx.annotation.Keep

import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_user.data.LoginDao
import com.valdevel.domain_user.data.LoginDomainDao

import app.cache.DomainMappable

import session.SessionStore

@Keep
class LoginResponse : BaseApiDao<LoginDao>(), DomainMappable, org.koin.core.component.KoinComponent {
    /**
     * Koin is taken from the global context, so Koin must already be started before this component
     * resolves anything.
     */
    override fun getKoin(): org.koin.core.Koin {
        return org.koin.core.context.GlobalContext.get()
    }

    override fun mapToDomainModel(): LoginDomainDao {
        if (data != null) {
            // Store the tokens; the access token stands in when no refresh token is given
            SessionStore.saveAccessToken(data?.accessToken)
            // TextUtils.isEmpty treats null and an empty string alike, so both fall back to the
            // access token.
            if (TextUtils.isEmpty(data?.refreshToken)) {
                SessionStore.saveRefreshToken(data?.accessToken)
            } else {
                SessionStore.saveRefreshToken(data?.refreshToken)
            }
        }

        // The result is built even when data is null, in which case each of its three fields is
        // null.
        return LoginDomainDao(data?.accessToken, data?.expiresIn, data?.tokenType)
    }
}
