/*
 * Mutable payment-method record: status defaults to -1, ids to 0, content to null.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class CheckPaymentMethodDao(
    var id: Int = 0,
    var kabupatenKotaId: Int = 0,
    var content: String? = null,
    var status: Int = -1,
)
