/*
 * Describes one service entry with its order number, colors, type and status.
 */
package com.valdevel.domain_miterio.data

import androidx.annotation.Keep

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Keep
data class MiteRioServiceDomainDao(
    var id: Int = 0,
    var orderNumber: Int = 0,
    var name: String? = null,
    var imageUrl: String? = null,
    var action: String? = null,
    var backgroundColor: String? = null,
    var textColor: String? = null,
    var type: Int = 0,
    var status: Int = 0
)
