/*
 * Mutable holder for an id that defaults to 0, plus nullable code, name and description.
 */
package com.valdevel.domain_user.data

import androidx.annotation.Keep

@Keep
data class DinasDomainDao(
        var id: Int = 0,
        var code: String? = null,
        var name: String? = null,
        var description: String? = null
)
