/*
 * A role a user can hold; its fields default to 0 or empty strings.
 */
package com.valdevel.domain_user.data

import androidx.annotation.Keep

@Keep
data class UserRoleDomainDao (
    var id: Int? = 0,
    var name: String? = "",
    var description: String? = ""
)
