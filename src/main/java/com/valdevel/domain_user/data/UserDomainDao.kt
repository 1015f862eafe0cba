/*
 * Holds one user's account record with nested roles, profiles and officer data; every field is
 * mutable and nullable, defaulting to null except id, which starts at 0.
 */
package com.valdevel.domain_user.data

import androidx.annotation.Keep

@Keep
data class UserDomainDao (
    var id: Int? = 0,
    var userName: String? = null,
    var email: String? = null,
    var fullName: String? = null,
    var roles: List<UserRoleDomainDao>? = null,
    var profiles: List<UserProfileDomainDao>? = null,
    var isActive: Boolean? = null,
    var isLockedOut: Boolean? = null,
    var isDeleted: Boolean? = null,
    var officerDomainDao: OfficerDomainDao? = null,
    /** The profile picture URL (UserResponse leaves it null). */
    var imageUrl: String? = null
)
