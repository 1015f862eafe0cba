/*
 * Generic mutable record whose id and status are ints defaulting to zero, with nullable text
 * fields.
 */
package com.valdevel.data_miterio.data

import androidx.annotation.Keep

@Keep
data class MiteRioCommonDao(
    var id: Int = 0,
    var name: String? = null,
    var url: String? = null,
    var imageUrl: String? = null,
    var description: String? = null,
    var status: Int = 0
)
