/*
 * Carries one favorite entry and its count as mutable properties that default to zero or null.
 */
package com.valdevel.domain_common.data

import androidx.annotation.Keep

@Keep
data class FavoriteDomainDao(
    var id: Long = 0,
    var url: String? = null,
    var kabkotName: String? = null,
    var kabkotId: Int = 0,
    var serviceName: String? = null,
    var serviceId: Int = 0,
    var count: Int = 0
)
