/*
 * Every field is nullable; id defaults to 0, while the lists and Boolean flags default to null, so
 * an absent flag reads as null rather than false.
 */
package com.valdevel.data_user.data

import androidx.annotation.Keep

@Keep
data class UserDao(
    var id: Int? = 0,

    var userName: String? = null,

    var email: String? = null,

    var fullName: String? = null,

    var roles: List<UserRole>? = null,

    var profiles: List<UserProfile>? = null,

    var isActive: Boolean? = null,

    var isLockedOut: Boolean? = null,

    var isDeleted: Boolean? = null,
)
