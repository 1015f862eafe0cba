/*
 * One profile entry of a user, holding a raw string value beside an untyped value and its type
 * label.
 */
package com.valdevel.data_user.data

import androidx.annotation.Keep

@Keep
data class UserProfile(
    val id: Int = 0,
    val name: String? = "",
    val description: String? = "",
    val rawValue: String? = "",
    val actualValue: Any? = null,
    var valueType: String? = "",
)
