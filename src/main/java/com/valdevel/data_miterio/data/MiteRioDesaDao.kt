/*
 * Mutable record holding an id, name and website, with text fields defaulting to null.
 */
package com.valdevel.data_miterio.data

import androidx.annotation.Keep

@Keep
data class MiteRioDesaDao(
    var id: Int = 0,
    var name: String? = null,
    var website: String? = null
)
