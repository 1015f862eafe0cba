package com.valdevel.data_form_builder.data

import androidx.annotation.Keep

/**
 * One authorization entry of a form element as the form-builder API sends it: who (reference id)
 * of which kind (reference type) may fill the element.
 */
@Keep
data class ElementAuthorizationDao(
    var referenceId: Int = 0,
    var referenceType: Int = 0,
)
