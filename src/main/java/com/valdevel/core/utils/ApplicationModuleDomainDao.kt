/*
 * Holds one application module's id, code, name and description.
 */
package com.valdevel.core.utils

import androidx.annotation.Keep

@Keep
data class ApplicationModuleDomainDao(
    var id: Int = 0,
    var code: String? = null,
    var name: String? = null,
    var description: String? = null
)
