/*
 * Maps a user reply into a UserDomainDao. The profile and role lists are copied entry by entry
 * into new domain lists, keeping their order, while the scalar fields are passed straight across.
 * When data is null, the scalar fields come out null and both lists come out empty.
 */
package com.valdevel.data_user.networking.response

import androidx.annotation.Keep

import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_user.data.UserDao
import com.valdevel.domain_user.data.UserDomainDao
import com.valdevel.domain_user.data.UserProfileDomainDao
import com.valdevel.domain_user.data.UserRoleDomainDao

import app.cache.DomainMappable

@Keep
class UserResponse : BaseApiDao<UserDao>(), DomainMappable, org.koin.core.component.KoinComponent {
    /**
     * The global Koin context is used here, so Koin must be started before this class resolves
     * anything.
     */
    override fun getKoin(): org.koin.core.Koin {
        return org.koin.core.context.GlobalContext.get()
    }

    override fun mapToDomainModel(): UserDomainDao {
        val profiles = data?.profiles
        // This is always a fresh list, so the domain model never receives a null profile list;
        // when profiles is null it stays empty.
        val finalProfiles: MutableList<UserProfileDomainDao> = ArrayList<UserProfileDomainDao>()
        if (profiles != null) {
            for (profile in profiles) {
                finalProfiles.add(
                    UserProfileDomainDao(
                        id = profile.id,
                        name = profile.name,
                        description = profile.description,
                        rawValue = profile.rawValue,
                        actualValue = profile.rawValue,
                        valueType = profile.valueType
                    )
                )
            }
        }

        val roles = data?.roles
        // As with profiles, null roles give an empty list rather than null.
        val finalRoles: MutableList<UserRoleDomainDao> = ArrayList<UserRoleDomainDao>()
        if (roles != null) {
            for (role in roles) {
                finalRoles.add(
                    UserRoleDomainDao(
                        id = role.id,
                        name = role.name,
                        description = role.description
                    )
                )
            }
        }

        // Scalar fields are read with safe calls, so a null data makes each of them null instead
        // of throwing.
        return UserDomainDao(
            id = data?.id,
            userName = data?.userName,
            email = data?.email,
            fullName = data?.fullName,
            roles = finalRoles,
            profiles = finalProfiles,
            isActive = data?.isActive,
            isLockedOut = data?.isLockedOut,
            isDeleted = data?.isDeleted,
            imageUrl = null
        )
    }
}
