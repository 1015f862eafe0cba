/*
 * Holds one blog category record with creator and updater names, Long timestamps, and a parentId.
 */
package com.valdevel.data_utils.data

import androidx.annotation.Keep

@Keep
data class BlogCategoryDao(
    var createdBy: String? = null,
    var createdAt: Long = 0L,
    var updatedBy: String? = null,
    var updatedAt: Long = 0L,
    var id: Int = 0,
    var parentId: Int = 0,
    var name: String? = null,
    var description: String? = null
)
