/*
 * Holds six nullable fields as a mutable data record; src alone defaults to 0 and the rest to
 * null.
 */
package com.valdevel.domain_common.data

import androidx.annotation.Keep

@Keep
data class MenuDomainDao(
    var name: String? = null,
    var src: Int? = 0,
    var url: String? = null,
    var att: String? = null,
    var initial: String? = null,
    var imgUrl: String? = null,
)
