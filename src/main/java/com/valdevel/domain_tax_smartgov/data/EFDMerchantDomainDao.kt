/*
 * Holds a merchant's tax_id, nama and alamat strings, each nullable and null by default.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class EFDMerchantDomainDao(
    var tax_id: String? = null,
    var nama: String? = null,
    var alamat: String? = null
)
