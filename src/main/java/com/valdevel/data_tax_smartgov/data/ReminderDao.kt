/*
 * Holds one reminder record; every field has a default, so the class can be built with no
 * arguments and filled in field by field.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class ReminderDao(
    var id: Int = 0,
    var kabupatenKotaId: Int = 0,
    var type: Int = 0,
    var platformType: Int = 0,
    var message: String? = null,
    var dayOfMonth: Int = 0,
    var time: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var status: Int = 0
)
