/*
 * Holds one blog post record with audit fields, its category id, text content, tags and province
 * and kabupaten ids.
 */
package com.valdevel.domain_utils.data

import androidx.annotation.Keep

@Keep
data class BlogDomainDao(
    var createdBy: String? = null,
    var createdAt: Long = 0,
    var updatedBy: String? = null,
    var updatedAt: Long = 0,
    var id: Int = 0,
    var blogCategoryId: Int = 0,
    var title: String? = null,
    var thumbnailPath: String? = null,
    var content: String? = null,
    var tags: ArrayList<String> = ArrayList(),
    var provinsiId: Int = 0,
    var kabupatenKotaId: Int = 0,
    var status: Int = 0,
)
