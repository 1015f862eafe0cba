/*
 * Holds one generic record with an id, name, links, description and numeric status; numbers
 * default to 0 and strings to null.
 */
package com.valdevel.domain_miterio.data

import androidx.annotation.Keep

@Keep
data class MiteRioCommonDomainDao(
    var id: Int = 0,
    var name: String? = null,
    var url: String? = null,
    var imageUrl: String? = null,
    var description: String? = null,
    var status: Int = 0
) {
    override fun toString(): String {
        return "MiteRioCommonDomainDao(id=$id, name=$name, url=$url, imageUrl=$imageUrl, description=$description, status=$status)"
    }
}
