/*
 * Mutable record with an otp string and a Long expiredAt that defaults to 0L.
 */
package com.valdevel.data_user.data

import androidx.annotation.Keep

@Keep
data class OtpDao(
    var id: Int = 0,

    var userId: Int = 0,

    var otp: String? = null,

    var expiredAt: Long = 0L,

    var status: Int = 0,
)
