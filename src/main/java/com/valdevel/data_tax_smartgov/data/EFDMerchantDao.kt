/*
 * Mutable merchant record whose three fields are nullable and default to null.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class EFDMerchantDao(
    var tax_id: String? = null,
    var nama: String? = null,
    var alamat: String? = null
)
