/*
 * Pairs two optional nested values, both null by default.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class TagihanDao(
    var tagihanPbb: TagihanPbbDao? = null,
    var tagihanNonPbb: TagihanNonPbbDao? = null
)
