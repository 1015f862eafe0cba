/*
 * Holds nine nullable String fields for a post, so post_view and post_last_update stay text and
 * need parsing before any numeric or time use.
 */
package com.valdevel.domain_miterio.data

import androidx.annotation.Keep

@Keep
data class MiteRioNewsDomainDao(
    var id_post: String? = null,
    var post_title: String? = null,
    var post_url: String? = null,
    var post_thumb: String? = null,
    var post_thumb_middle: String? = null,
    var post_image: String? = null,
    var post_view: String? = null,
    var post_last_update: String? = null,
    var post_desc: String? = null)
