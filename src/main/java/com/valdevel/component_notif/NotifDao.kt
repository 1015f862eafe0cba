/*
 * Holds one notification record; @Keep stops code shrinking from removing or renaming its fields.
 */
package com.valdevel.component_notif

import androidx.annotation.Keep

@Keep
data class NotifDao(
    var id: Int? = 0,
    var type: Int = 0,
    var title: String? = null,
    var message: String? = null,
    var action: String? = null,
    var version: String? = null,
    var targetUrl: String? = null,
    var createdAt: Long = 0
)
