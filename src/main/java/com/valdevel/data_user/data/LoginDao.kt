/*
 * Holds login tokens and their expiry; every field is nullable and defaults to null.
 */
package com.valdevel.data_user.data

import androidx.annotation.Keep

@Keep
data class LoginDao(
    var refreshToken: String? = null,
    var accessToken : String? = null,
    var expiresIn : Long? = null,
    var tokenType: String? = null
)
