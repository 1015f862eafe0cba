/*
 * Holds a file's original name beside its file name; both default to null.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class PbjtFileResultDao(
    var originalFileName: String? = null,
    var fileName: String? = null,
)
