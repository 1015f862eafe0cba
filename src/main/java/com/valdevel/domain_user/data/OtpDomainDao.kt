package com.valdevel.domain_user.data

import androidx.annotation.Keep

/**
 * An OTP record as the app sees it (OtpResponse maps the server's OtpDao onto it field by field).
 */
@Keep
data class OtpDomainDao(
    var id: Int,
    var userId: Int,
    var otp: String?,
    var expiredAt: Long,
    var status: Int,
)
