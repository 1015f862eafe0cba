/*
 * Holds one element result: an id, optional text value and grouped elements.
 */
package com.valdevel.data_form_builder.data

import androidx.annotation.Keep

@Keep
data class ElementResultDao(
    var id: Int = 0,
    var value: String? = null,
    var valueGroup: ArrayList<ElementDao>  = ArrayList()
)
