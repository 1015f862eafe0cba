/*
 * Carries one draft record as mutable properties, each defaulting to zero or null.
 */
package com.valdevel.domain_common.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class DraftDomainDao(
    var id: Long = 0,
    var kabKotaId: Int = 0,
    var type: Int = 0,
    var serviceName: String? = null,
    var serviceId: Int = 0,
    var identity: String? = null,
    var data: String? = null,
    var updatedAt: Long = 0,
    var emailReference: String? = null
)
