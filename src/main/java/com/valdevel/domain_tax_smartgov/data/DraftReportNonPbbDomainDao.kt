/*
 * Bundles a draft report's shared draft data, its tax object, two monetary amounts and its
 * attachments into one mutable record.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

import com.valdevel.domain_common.data.DraftDomainDao

import java.math.BigDecimal
import java.util.ArrayList

/**
 * Only attachments is non-null, and it starts as an empty list.
 */
@Keep
data class DraftReportNonPbbDomainDao(
    var draftDomainDao: DraftDomainDao? = null,
    var taxObjectDomainDao: TaxObjectDomainDao? = null,
    var omset: BigDecimal? = null,
    var serviceCharge: BigDecimal? = null,
    var attachments: ArrayList<TaxAttachmentDomainDao> = arrayListOf()
)
