/*
 * Holds one divisi with an id defaulting to zero and nullable code and name.
 */
package com.valdevel.data_user.data

import androidx.annotation.Keep

@Keep
data class DivisiDao(
    var id: Int = 0,
    var code: String? = null,
    var name: String? = null
)
