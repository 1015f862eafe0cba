/*
 * Holds an integer image id with an optional title and description.
 */
package com.valdevel.domain_miterio.data

import androidx.annotation.Keep

@Keep
data class MiteRioIntroDomainDao(
    var imageId: Int = 0,
    var title: String? = null,
    var desc: String? = null)
