/*
 * Mutable report draft; every field has a default, so an instance can start empty and be filled in
 * later.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep
import com.valdevel.domain_tax_smartgov.data.TaxAttachmentDomainDao
import com.valdevel.domain_tax_smartgov.data.TaxObjectDomainDao
import java.math.BigDecimal

@Keep
data class DraftReportSptpdDao(
    var taxObjectDomainDao: TaxObjectDomainDao? = null,
    var omset: BigDecimal? = null,
    var serviceCharge: BigDecimal? = null,
    var attachments: ArrayList<TaxAttachmentDomainDao> = ArrayList()
)
