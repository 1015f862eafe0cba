/*
 * Mutable data holder; every field has a default, so an empty instance is possible.
 */
package com.valdevel.data_utils.data

import androidx.annotation.Keep

@Keep
data class TaxTypeDao(
    var id: Int = 0,
    var code: String? = null,
    var name: String? = null,
    var description: String? = null,
    var type: Int = 0
)
