/*
 * One named profile setting with raw and actual values; only valueType is mutable.
 */
package com.valdevel.domain_user.data

import androidx.annotation.Keep

@Keep
data class UserProfileDomainDao (
    val id: Int? = 0,
    val name: String? = "",
    val description: String? = "",
    val rawValue: String? = "",
    val actualValue: String? = "",
    var valueType: String? = "",
)
