/*
 * Holds one reminder setting as a mutable value: region, type and platform codes, a message, a day
 * of month, and the time, time zone and timestamps as plain strings.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class ReminderDomainDao(
    var id: Int = 0,
    var kabupatenKotaId: Int = 0,
    var type: Int = 0,
    var platformType: Int = 0,
    var message: String? = null,
    var dayOfMonth: Int = 0,
    var time: String? = null,
    var timeZone: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null
)
