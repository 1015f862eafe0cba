package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

/** Whether a tax object's non-PBB reporting is taken ([status]) and the [message] that says why. */
@Keep
data class CheckVerifNonPbbDomainDao(
    var message: String? = null,
    var status: Boolean = false,
)
