/*
 * Holds an id, a name, a parent id and parent name, and a website, with every property mutable and
 * defaulting to zero or null.
 */
package com.valdevel.domain_miterio.data

import androidx.annotation.Keep

@Keep
data class MiteRioDesaDomainDao(
    var id: Int = 0,
    var name: String? = null,
    var parentId: Int = 0,
    var parentName: String? = null,
    var website: String? = null)
