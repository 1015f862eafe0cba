/*
 * Mutable holder for an access token, its expiry and its type, all nullable and null by default.
 */
package com.valdevel.domain_user.data

import androidx.annotation.Keep

    @Keep
    data class LoginDomainDao(
        var accessToken: String? = null,
        var expiresIn: Long? = null,
        var tokenType: String? = null,
    )
