/*
 * Holds one service entry whose four Int fields default to 0 and whose text fields, including both
 * colours, default to null.
 */
package com.valdevel.data_miterio.data

import androidx.annotation.Keep

@Keep
data class MiteRioServiceDao (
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
