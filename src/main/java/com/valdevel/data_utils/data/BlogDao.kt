/*
 * Holds one blog post: audit fields, category id, title, thumbnail path, content, tags text,
 * region ids and an Int status.
 */
package com.valdevel.data_utils.data

import androidx.annotation.Keep

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor for
 * reflection-based mappers.
 */
@Keep
data class BlogDao(
    var createdBy: String? = null,
    var createdAt: Long = 0L,
    var updatedBy: String? = null,
    var updatedAt: Long = 0L,
    var id: Int = 0,
    var blogCategoryId: Int = 0,
    var title: String? = null,
    var thumbnailPath: String? = null,
    var content: String? = null,
    var tags: String? = null,
    var provinsiId: Int = 0,
    var kabupatenKotaId: Int = 0,
    var status: Int = 0
)
