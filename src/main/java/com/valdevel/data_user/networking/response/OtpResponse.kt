/*
 * Maps an OTP reply payload into an OtpDomainDao field by field.
 */
package com.valdevel.data_user.networking.response

import androidx.annotation.Keep

import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_user.data.OtpDao
import com.valdevel.domain_user.data.OtpDomainDao

import app.cache.DomainMappable

@Keep
class OtpResponse : BaseApiDao<OtpDao>(), DomainMappable, org.koin.core.component.KoinComponent {
    override fun getKoin(): org.koin.core.Koin {
        return org.koin.core.context.GlobalContext.get()
    }

    /**
     * Requires data to be non-null: the !! reads of id, userId, expiredAt and status throw
     * NullPointerException otherwise, while otp alone is read with a safe call.
     */
    override fun mapToDomainModel(): OtpDomainDao {
        return OtpDomainDao(
            id = data!!.id,
            userId = data!!.userId,
            otp = data?.otp,
            expiredAt = data!!.expiredAt,
            status = data!!.status
        )
    }
}
