/*
 * Role of a user; every field is mutable and nullable.
 */
package com.valdevel.data_user.data

import androidx.annotation.Keep

@Keep
data class UserRole(
    var id: Int? = 0,
    var name: String? = "",
    var description: String? = ""
)
