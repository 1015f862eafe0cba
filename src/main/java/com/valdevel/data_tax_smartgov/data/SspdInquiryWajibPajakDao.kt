/*
 * Wraps a single optional name value that is null unless set.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class SspdInquiryWajibPajakDao(
    val namaPemilik: String? = null
)
