/*
 * Mutable data record where typeFile starts as a fresh empty list and sendInvisibleData as false,
 * while the other four fields default to null.
 */
package com.valdevel.domain_form_builder.data

import androidx.annotation.Keep

@Keep
data class AttachmentAdditionalConfigDomainDao(
    var typeFile: ArrayList<Int> = ArrayList(),
    var maxSize: Int? = null,
    var orientation: Int? = null,
    var rasio: Int? = null,
    var cameraOnlyForMobile: Int? = null,
    var sendInvisibleData: Boolean = false
)
